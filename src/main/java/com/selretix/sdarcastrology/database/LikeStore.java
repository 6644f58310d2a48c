/*
 * Keeps pairs of a like id and the post it belongs to in TABLE_LIKE, and looks up either id from
 * the other. A caller builds the store, calls open() to get the writable database, does its adds,
 * lookups and deletes, then calls close(). Every method reuses the shared cursor and values fields
 * rather than locals, so one instance serves one sequence of calls at a time.
 */
package com.selretix.sdarcastrology.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selretix.sdarcastrology.helpers.DatabaseHelper;

public class LikeStore
{

	private DatabaseHelper helper;
	/**
	 * Stays null until open() runs, so open() must come before any other method.
	 */
	private SQLiteDatabase database;
	private ContentValues values;
	private Cursor cursor;
	/**
	 * Projection shared by both lookups, so either id can be read from the same query result.
	 */
	private String[] columns = new String[] {
			"LIKE_ID",
			"POST_ID"
	};


	public LikeStore (Context context) {

		helper = new DatabaseHelper (context);

	}


	public void open()
	{
		database = helper.getWritableDatabase();
	}


	public void removeLike(String LIKE_ID)
	{
		
		// Deletes every row with this LIKE_ID; when none match, nothing changes. A null argument
		// becomes the text "null" through String.valueOf.
		database.delete("TABLE_LIKE", "LIKE_ID = ?", new String[] {String.valueOf(LIKE_ID)});
		
	}

	public boolean addLike(String LIKE_ID, String POST_ID)
	{

		values = new ContentValues();
		values.put("LIKE_ID", LIKE_ID);
		values.put("POST_ID", POST_ID);

		// SQLiteDatabase.insert gives the new row id, or -1 on error, so any id of 0 or more
		// counts as success.
		return database.insert("TABLE_LIKE", null, values) > -1;

	}

	public void close()
	{
		database.close();
	}

	public boolean hasLikeForPost(String POST_ID)
	{
		cursor = database.query("TABLE_LIKE", columns, "POST_ID = ?", new String[] {String.valueOf(POST_ID)}, null, null, null);
		boolean found = cursor != null && cursor.getCount() > 0;
		if (cursor != null)
			cursor.close();
		return found;
	}

	// Returns "0" when the post has no like stored
	public String getLikeId(String POST_ID)
	{
		cursor = database.query("TABLE_LIKE", columns, "POST_ID = ?", new String[] {String.valueOf(POST_ID)}, null, null, null);
		if(cursor == null || !(cursor.getCount() > 0))
		{
			if (cursor != null)
				cursor.close();
			return "0";
		} else
		{
			// When several likes share the POST_ID, only the first row the query returns is used.
			cursor.moveToFirst();
			String likeId = cursor.getString(cursor.getColumnIndex("LIKE_ID"));
			cursor.close();
			return likeId;
		}
	}

	public void clear()
	{
		// A null where clause deletes every row in the table.
		database.delete("TABLE_LIKE", null, null);
	}

	// Returns "0" when no like with this id is stored
	public String getPostId(String LIKE_ID) {
		cursor = database.query("TABLE_LIKE", columns, "LIKE_ID = ?", new String[] {String.valueOf(LIKE_ID)}, null, null, null);
		if (cursor == null || !(cursor.getCount() > 0))
		{
			if (cursor != null)
				cursor.close();
			return "0";
		} else
		{
			cursor.moveToFirst();
			String postId = cursor.getString(cursor.getColumnIndex("POST_ID"));
			cursor.close();
			return postId;
		}
	}

}
