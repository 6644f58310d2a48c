/*
 * Caches posts in TABLE_POST, one row per POST_ID with date, type, title, text, media and a like
 * total, all held as text. After open(), posts are inserted and read back as JSONObjects or as a
 * list of ids. The text and like total can be changed in place. incrementLikes and decrementLikes
 * read the total through getTotalLikes, parse it, and write it back. The shared cursor and values
 * fields are overwritten by each call.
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

public class PostStore
{

	private DatabaseHelper helper;
	private SQLiteDatabase database;
	private ContentValues values;
	private Cursor cursor;
	private ArrayList ids;
	private String[] columns = new String[] {
			"POST_ID",
			"POST_DATE",
			"POST_TYPE",
			"POST_TITLE",
			"POST_TEXT",
			"POST_MEDIA",
			"POST_TOTAL_LIKES"
	};


	public PostStore(Context context) {

		helper = new DatabaseHelper (context);

	}


	public void open()
	{
		database = helper.getWritableDatabase();
	}


	public void removePost (String POST_ID)
	{
		// Removes every row with this POST_ID; when none match, nothing changes.
		database.delete("TABLE_POST", "POST_ID = ?", new String[] {String.valueOf(POST_ID)});
	}

	public void updatePostText(String POST_ID, String POST_TEXT)
	{
		values = new ContentValues();
		values.put("POST_TEXT", POST_TEXT);
		// Only POST_TEXT is changed; the other columns keep their values, and no row is touched
		// when the id is absent.
		database.update("TABLE_POST", values, "POST_ID = ?", new String[] {String.valueOf(POST_ID)});
	}


	public boolean addPost (String POST_ID, String POST_DATE, String POST_TYPE, String POST_TITLE, String POST_TEXT, String POST_MEDIA, String POST_TOTAL_LIKES)
	{

		values = new ContentValues();
		values.put("POST_ID", POST_ID);
		values.put("POST_DATE", POST_DATE);
		values.put("POST_TYPE", POST_TYPE);
		values.put("POST_TITLE", POST_TITLE);
		values.put("POST_TEXT", POST_TEXT);
		values.put("POST_MEDIA", POST_MEDIA);
		values.put("POST_TOTAL_LIKES", POST_TOTAL_LIKES);

		// True when insert returned a row id, false when it returned -1.
		return database.insert("TABLE_POST", null, values) > -1;

	}

	public JSONObject getPost (String POST_ID)
	{
		// Reads whichever row the query returns first for this POST_ID.
		cursor = database.query("TABLE_POST", columns, "POST_ID = ?", new String[] {String.valueOf(POST_ID)}, null, null, null);

		cursor.moveToFirst();

		// The JSON omits POST_ID and uses column names as keys.
		JSONObject json = new JSONObject();

		try
		{
			json.put("POST_DATE", cursor.getString(cursor.getColumnIndex("POST_DATE")));
			json.put("POST_TYPE", cursor.getString(cursor.getColumnIndex("POST_TYPE")));
			json.put("POST_TITLE", cursor.getString(cursor.getColumnIndex("POST_TITLE")));
			json.put("POST_TEXT", cursor.getString(cursor.getColumnIndex("POST_TEXT")));
			json.put("POST_MEDIA", cursor.getString(cursor.getColumnIndex("POST_MEDIA")));
			json.put("POST_TOTAL_LIKES", cursor.getString(cursor.getColumnIndex("POST_TOTAL_LIKES")));

		} catch (JSONException e)
		{
			// A JSONException is only logged; the keys already put stay in the result.
			e.printStackTrace();
		}
		cursor.close();

		return json;

	}

	public void close()
	{
		database.close();
	}

	public ArrayList getAllPostIds()
	{
		ids = new ArrayList();

		cursor = database.query("TABLE_POST", columns, null, null, null, null, null);
		// On an empty table the loop body never runs and the list stays empty.
		cursor.moveToFirst();
		while (!(cursor.isAfterLast()))
		{
			ids.add(cursor.getString(cursor.getColumnIndex("POST_ID")));
			cursor.moveToNext();
		}
		cursor.close();

		return ids;

	}

	public boolean hasPost (String POST_ID)
	{
		cursor = database.query("TABLE_POST", columns, "POST_ID = ?", new String[] {String.valueOf(POST_ID)}, null, null, null);
		// Both negations cancel: true only when the cursor is non-null and holds at least one row.
		boolean found = !(cursor == null || !(cursor.getCount() > 0));
		if (cursor != null)
			cursor.close();
		return found;
	}

	// Returns "0" when the post is not stored
	public String getTotalLikes (String POST_ID)
	{
		cursor = database.query("TABLE_POST", columns, "POST_ID = ?", new String[] {String.valueOf(POST_ID)}, null, null, null);
		if (cursor == null || !(cursor.getCount() > 0))
		{
			if (cursor != null)
				cursor.close();
			return "0";
		} else
		{
			cursor.moveToFirst();
			// The stored text is returned as is, so a caller parsing it depends on it being a
			// whole number.
			String totalLikes = cursor.getString(cursor.getColumnIndex("POST_TOTAL_LIKES"));
			cursor.close();
			return totalLikes;
		}
	}

	/**
	 * A read followed by a separate update. For example, a stored "5" becomes "4". An absent post
	 * reads as "0", and the update then matches no row.
	 */
	public void decrementLikes(String POST_ID)
	{
		// Integer.parseInt throws NumberFormatException if the stored total is not an integer.
		int totalLikes = Integer.parseInt(getTotalLikes(POST_ID));
		values = new ContentValues();
		values.put("POST_TOTAL_LIKES", String.valueOf(totalLikes - 1));
		database.update("TABLE_POST", values, "POST_ID = ?", new String[] {String.valueOf(POST_ID)});
	}

	/**
	 * Same read, parse and update as decrementLikes, plus one. For example, "5" becomes "6".
	 */
	public void incrementLikes(String POST_ID)
	{
		int totalLikes = Integer.parseInt(getTotalLikes(POST_ID));
		values = new ContentValues();
		values.put("POST_TOTAL_LIKES", String.valueOf(totalLikes + 1));
		database.update("TABLE_POST", values, "POST_ID = ?", new String[] {String.valueOf(POST_ID)});
	}

}
