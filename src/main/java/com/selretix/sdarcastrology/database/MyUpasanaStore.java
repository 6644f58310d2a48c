/*
 * Stores the user's own upasana entries in TABLE_MY_UPASANA: which upasana each entry refers to,
 * its name, time, count and reminder, all as text keyed by MY_UPASANA_ID. After open(), rows are
 * added or removed one at a time. They are read back either singly as a JSONObject or in bulk as a
 * list of MY_UPASANA_IDs. The caller can then fetch each id from that list with getMyUpasana.
 */
package com.selretix.sdarcastrology.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selretix.sdarcastrology.helpers.DatabaseHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUpasanaStore
{

	private DatabaseHelper helper;
	private SQLiteDatabase database;
	private ContentValues values;
	private Cursor cursor;
	private JSONObject json;
	/**
	 * Raw list that getAllIds refills on every call; it holds String ids.
	 */
	private ArrayList ids;

	private String[] columns = new String[] {
			"MY_UPASANA_ID",
			"UPASANA_ID",
			"UPASANA_NAME",
			"MY_UPASANA_TIME",
			"MY_UPASANA_COUNT",
			"MY_UPASANA_REMINDER"
	};


	public MyUpasanaStore(Context context) {

		helper = new DatabaseHelper (context);

	}


	public void open()
	{
		database = helper.getWritableDatabase();
	}


	public void removeMyUpasana(String MY_UPASANA_ID)
	{
		database.delete("TABLE_MY_UPASANA", "MY_UPASANA_ID = ?", new String[] {String.valueOf(MY_UPASANA_ID)});
	}

	public boolean addMyUpasana(String MY_UPASANA_ID, String UPASANA_ID, String UPASANA_NAME, String MY_UPASANA_TIME, String MY_UPASANA_COUNT, String MY_UPASANA_REMINDER)
	{

		values = new ContentValues();
		values.put("MY_UPASANA_ID", MY_UPASANA_ID);
		values.put("UPASANA_ID", UPASANA_ID);
		values.put("UPASANA_NAME", UPASANA_NAME);
		values.put("MY_UPASANA_TIME", MY_UPASANA_TIME);
		values.put("MY_UPASANA_COUNT", MY_UPASANA_COUNT);
		values.put("MY_UPASANA_REMINDER", MY_UPASANA_REMINDER);

		// insert returns -1 on failure and a row id otherwise, so the result is true only when a
		// row was written.
		return database.insert("TABLE_MY_UPASANA", null, values) > -1;

	}

	public JSONObject getMyUpasana(String MY_UPASANA_ID) {
		json = new JSONObject();
		cursor = database.query("TABLE_MY_UPASANA", columns, "MY_UPASANA_ID = ?", new String[] {String.valueOf(MY_UPASANA_ID)}, null, null, null);
		// When no row matches, the JSONObject comes back empty rather than null.
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			try
			{
				// MY_UPASANA_ID itself is not copied, since the caller passed it in. The keys
				// match the column names.
				json.put("UPASANA_ID", cursor.getString(cursor.getColumnIndex("UPASANA_ID")));
				json.put("UPASANA_NAME", cursor.getString(cursor.getColumnIndex("UPASANA_NAME")));
				json.put("MY_UPASANA_TIME", cursor.getString(cursor.getColumnIndex("MY_UPASANA_TIME")));
				json.put("MY_UPASANA_COUNT", cursor.getString(cursor.getColumnIndex("MY_UPASANA_COUNT")));
				json.put("MY_UPASANA_REMINDER", cursor.getString(cursor.getColumnIndex("MY_UPASANA_REMINDER")));
			} catch (JSONException e)
			{
				// A JSONException is only logged, so the object may hold just the keys put before
				// the failure.
				e.printStackTrace();
			}
		}
		if (cursor != null)
			cursor.close();
		return json;
	}

	public void close()
	{
		database.close();
	}

	public void clear()
	{
		// Removes all rows, since no where clause is given.
		database.delete("TABLE_MY_UPASANA", null, null);
	}

	public ArrayList getAllIds() {
		ids = new ArrayList();

		cursor = database.query("TABLE_MY_UPASANA", columns, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!(cursor.isAfterLast()))
		{
			ids.add(cursor.getString(cursor.getColumnIndex("MY_UPASANA_ID")));
			cursor.moveToNext();
		}
		cursor.close();

		return ids;
	}

	public int count()
	{
		cursor = database.query("TABLE_MY_UPASANA", columns, null, null, null, null, null);
		// Counts by fetching every row and reading the cursor's row count.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
