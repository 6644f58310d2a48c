/*
 * Holds the upasana list in TABLE_UPASANA, each with an id, name, description and type, all stored
 * as text. After open(), entries are added, deleted or have their description replaced. Lookups go
 * by id into a JSONObject, by type into a list of ids, or over the whole table into arrays of ids
 * or names. The ids field is refilled by each listing call.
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

public class UpasanaStore
{

	private DatabaseHelper helper;
	private SQLiteDatabase database;
	private ContentValues values;
	private Cursor cursor;
	private JSONObject json;
	private ArrayList ids;
	private String[] columns = new String[] {
			"UPASANA_ID",
			"UPASANA_NAME",
			"UPASANA_DESCRIPTION",
			"UPASANA_TYPE"
	};


	public UpasanaStore(Context context) {

		helper = new DatabaseHelper (context);

	}


	public void open()
	{
		database = helper.getWritableDatabase();
	}


	public void removeUpasana (String UPASANA_ID)
	{
		// Removes the rows with this UPASANA_ID; when none match, nothing changes.
		database.delete("TABLE_UPASANA", "UPASANA_ID = ?", new String[] {String.valueOf(UPASANA_ID)});
	}

	public void updateDescription(String UPASANA_ID, String UPASANA_DESCRIPTION)
	{
		values = new ContentValues();
		values.put("UPASANA_DESCRIPTION", UPASANA_DESCRIPTION);
		// Replaces only the description; an unknown id updates no row.
		database.update("TABLE_UPASANA", values, "UPASANA_ID = ?", new String[] {String.valueOf(UPASANA_ID)});
	}


	public boolean addUpasana (String UPASANA_ID, String UPASANA_NAME, String UPASANA_DESCRIPTION, String UPASANA_TYPE)
	{

		values = new ContentValues();
		values.put("UPASANA_ID", UPASANA_ID);
		values.put("UPASANA_NAME", UPASANA_NAME);
		values.put("UPASANA_DESCRIPTION", UPASANA_DESCRIPTION);
		values.put("UPASANA_TYPE", UPASANA_TYPE);

		// True unless insert returned -1.
		return database.insert("TABLE_UPASANA", null, values) > -1;

	}

	public JSONObject getUpasana(String UPASANA_ID) {
		json = new JSONObject();
		cursor = database.query("TABLE_UPASANA", columns, "UPASANA_ID = ?", new String[] {String.valueOf(UPASANA_ID)}, null, null, null);
		// When no row matches, an empty JSONObject is returned; UPASANA_ID is never put in it.
		if(cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			try
			{
				json.put("UPASANA_NAME", cursor.getString(cursor.getColumnIndex("UPASANA_NAME")));
				json.put("UPASANA_DESCRIPTION", cursor.getString(cursor.getColumnIndex("UPASANA_DESCRIPTION")));
				json.put("UPASANA_TYPE", cursor.getString(cursor.getColumnIndex("UPASANA_TYPE")));
			} catch (JSONException e)
			{
				// Logged only; the keys put before the exception stay in the result.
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

	public ArrayList getIdsByType(String UPASANA_TYPE) {
		ids = new ArrayList();

		// Exact text match on UPASANA_TYPE; a type with no rows gives an empty list.
		cursor = database.query("TABLE_UPASANA", columns, "UPASANA_TYPE = ?", new String[] {String.valueOf(UPASANA_TYPE)}, null, null, null);
		cursor.moveToFirst();
		while (!(cursor.isAfterLast()))
		{
			ids.add(cursor.getString(cursor.getColumnIndex("UPASANA_ID")));
			cursor.moveToNext();
		}
		cursor.close();

		return ids;
	}

	public String[] getAllIds() {
		ids = new ArrayList();

		cursor = database.query("TABLE_UPASANA", columns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!(cursor.isAfterLast()))
		{
			ids.add(cursor.getString(cursor.getColumnIndex("UPASANA_ID")));
			cursor.moveToNext();
		}
		cursor.close();

		// toArray fills the array sized to the list, so its length equals the row count.
		return (String[]) ids.toArray(new String[ids.size()]);

	}

	public boolean hasUpasana(String UPASANA_ID)
	{
		cursor = database.query("TABLE_UPASANA", columns, "UPASANA_ID = ?", new String[] {String.valueOf(UPASANA_ID)}, null, null, null);
		// True when at least one row has this id.
		boolean found = cursor != null && cursor.getCount() > 0;
		if (cursor != null)
			cursor.close();
		return found;
	}

	public String[] getAllNames() {
		// Reuses the ids field, here holding names rather than ids.
		ids = new ArrayList();

		cursor = database.query("TABLE_UPASANA", columns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!(cursor.isAfterLast()))
		{
			ids.add(cursor.getString(cursor.getColumnIndex("UPASANA_NAME")));
			cursor.moveToNext();
		}
		cursor.close();

		return (String[]) ids.toArray(new String[ids.size()]);
	}

}
