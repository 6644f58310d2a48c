/*
 * Handles the server reply to a delete request by parsing RESPONSE_STATUS from the JSON body.
 * Status 1 removes the row from the local store and from the adapter's list, then refreshes the
 * list. Status 0 or bad JSON shows a retry toast. The progress dialog is cancelled on every path.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener {
    final UpasanaAdapter adapter;
    final String upasanaId;

    DeleteResponseListener(UpasanaAdapter adapter, String upasanaId) {
        this.adapter = adapter;
        this.upasanaId = upasanaId;
    }

    @Override
    public void onResponse(Object response) {
        String jsonObject = (String) response;

        handleDeleteResponse(jsonObject);
    }

    public void handleDeleteResponse(String response) {
        try {
            JSONObject json = new JSONObject(response.trim());

            switch(json.getInt("RESPONSE_STATUS")) {
                case 1:
                    // The store goes first, then the list. The list holds the same id strings the
                    // store lookups use, so remove(Object) drops the matching entry.
                    // notifyDataSetChanged then rebinds every row with fresh positions.
                    adapter.upasanaDatabase.open();
                    adapter.upasanaDatabase.removeMyUpasana(upasanaId);
                    adapter.upasanaDatabase.close();
                    adapter.upasanaJsonList.remove(upasanaId);
                    adapter.notifyDataSetChanged();

                    Toast.makeText(adapter.activity, "Upasana deleted from profile!", Toast.LENGTH_SHORT).show();

                    break;

                case 0:
                    Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        }
        finally {
            // Runs even when the status matches no case, so the dialog never stays open after a
            // reply.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
