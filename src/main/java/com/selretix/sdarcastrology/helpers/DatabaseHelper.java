/*
 * SQLiteOpenHelper for a version-1 database file. onCreate runs only when the file does not exist
 * yet and creates five tables: users, likes, posts, upasanas and the user's own upasanas.
 * onUpgrade does nothing, so raising the version changes no existing table.
 */
package com.selretix.sdarcastrology.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the local tables that the stores in the database package read and write. Every column
 * is text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sdarcastrology.db";
    /**
     * Raising this number calls onUpgrade on devices whose file has a lower version.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column has a key or a constraint, so nothing here prevents duplicate rows with the
        // same id.
        db.execSQL("CREATE TABLE TABLE_USER (USER_ID TEXT, USER_FULL_NAME TEXT, USER_MOBILE TEXT, USER_EMAIL TEXT, USER_CITY TEXT)");
        db.execSQL("CREATE TABLE TABLE_LIKE (LIKE_ID TEXT, POST_ID TEXT)");
        db.execSQL("CREATE TABLE TABLE_POST (POST_ID TEXT, POST_DATE TEXT, POST_TYPE TEXT, POST_TITLE TEXT, POST_TEXT TEXT, POST_MEDIA TEXT, POST_TOTAL_LIKES TEXT)");
        db.execSQL("CREATE TABLE TABLE_UPASANA (UPASANA_ID TEXT, UPASANA_NAME TEXT, UPASANA_DESCRIPTION TEXT, UPASANA_TYPE TEXT)");
        // UPASANA_ID and UPASANA_NAME repeat values from TABLE_UPASANA. Nothing links the two
        // tables except equal text.
        db.execSQL("CREATE TABLE TABLE_MY_UPASANA (MY_UPASANA_ID TEXT, UPASANA_ID TEXT, UPASANA_NAME TEXT, MY_UPASANA_TIME TEXT, MY_UPASANA_COUNT TEXT, MY_UPASANA_REMINDER TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
