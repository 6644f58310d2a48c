/*
 * Keeps user profiles in TABLE_USER: id, full name, mobile, email and city. After open(), rows are
 * added or all cleared. getUser returns the first row the query gives as a JSONObject, and
 * getFullName looks up a name by USER_ID. count reports how many rows exist.
 */
package com.selretix.sdarcastrology.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selretix.sdarcastrology.helpers.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStore
{

	private DatabaseHelper helper;
	private SQLiteDatabase database;
	private ContentValues values;
	private Cursor cursor;
	private JSONObject json;
	private String[] columns = new String[] {
			"USER_ID",
			"USER_FULL_NAME",
			"USER_MOBILE",
			"USER_EMAIL",
			"USER_CITY"
	};


	public UserStore(Context context) {

		helper = new DatabaseHelper (context);

	}

	// Returns "--" when the user is not stored
	public String getFullName(String USER_ID) {
		// The database field is set only by open(), so this needs open() called first.
		cursor = database.query("TABLE_USER", columns, "USER_ID = ?", new String[] {String.valueOf(USER_ID)}, null, null, null);
		if(cursor == null || !(cursor.getCount() > 0))
		{
			if (cursor != null)
				cursor.close();
			return "--";
		} else
		{
			cursor.moveToFirst();
			// When several rows share the USER_ID, the first returned is used.
			String fullName = cursor.getString(cursor.getColumnIndex("USER_FULL_NAME"));
			cursor.close();
			return fullName;
		}
	}

	public void open()
	{
		database = helper.getWritableDatabase();
	}


	/**
	 * The parameters put email before mobile, unlike the columns array, but each value is stored
	 * under its column name, so order does not matter.
	 */
	public boolean addUser(String USER_ID, String USER_FULL_NAME, String USER_EMAIL, String USER_MOBILE, String USER_CITY)
	{

		values = new ContentValues();
		values.put("USER_ID", USER_ID);
		values.put("USER_FULL_NAME", USER_FULL_NAME);
		values.put("USER_EMAIL", USER_EMAIL);
		values.put("USER_MOBILE", USER_MOBILE);
		values.put("USER_CITY", USER_CITY);

		// insert returns -1 on error, so false means no row was written.
		return database.insert("TABLE_USER", null, values) > -1;

	}

	public void close()
	{
		database.close();
	}

	public void clear()
	{
		// Null where clause: every user row is deleted.
		database.delete("TABLE_USER", null, null);
	}

	public JSONObject getUser()
	{
		json = new JSONObject();
		// No filter, so the result is the first row of the table. With no rows the JSONObject
		// stays empty.
		cursor = database.query("TABLE_USER", columns, null, null, null, null, null);
		if(cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			try
			{
				json.put("USER_ID", cursor.getString(cursor.getColumnIndex("USER_ID")));
				json.put("USER_FULL_NAME", cursor.getString(cursor.getColumnIndex("USER_FULL_NAME")));
				json.put("USER_EMAIL", cursor.getString(cursor.getColumnIndex("USER_EMAIL")));
				json.put("USER_MOBILE", cursor.getString(cursor.getColumnIndex("USER_MOBILE")));
				json.put("USER_CITY", cursor.getString(cursor.getColumnIndex("USER_CITY")));
			} catch (JSONException e)
			{
				// Only logged; keys put earlier remain.
				e.printStackTrace();
			}
		}
		if (cursor != null)
			cursor.close();

		return json;
		
	}

	public int count()
	{
		// Counts by fetching all rows and reading the cursor's size.
		cursor = database.query("TABLE_USER", columns, null, null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
