/*
 * Success callback for the last step of the sync chain: with RESPONSE_STATUS 1 it wipes the my
 * upasana store and refills it from the MY_UPASANA array, six string fields per entry. It then
 * shows a completion toast in every case, even when the body fails to parse or reports another
 * status, because no step follows in the chain.
 */
package com.selretix.sdarcastrology.service;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyUpasanaSyncListener implements Response.Listener {

    final DownloadIntentService service;

    MyUpasanaSyncListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onResponse(Object response) {
        String myUpasanaData = (String) response;

        parseMyUpasanaResponse(myUpasanaData);
    }

    public void parseMyUpasanaResponse(String myUpasanaResponse) {
        try {
            JSONObject jsonObject = new JSONObject(myUpasanaResponse.trim());
            switch (jsonObject.getInt("RESPONSE_STATUS")) {
                case 1:
                    // open database
                    service.myUpasanaDatabase.open();
                    try {
                        // clear all entries in my upasana table
                        service.myUpasanaDatabase.clear();

                        // Time, count and reminder are read with getString, so numeric JSON values
                        // are stored as strings. A missing key throws and stops the refill
                        // partway, after the clear.
                        final JSONArray array = jsonObject.getJSONArray("MY_UPASANA");

                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject myUpasanaObject = array.getJSONObject(i);

                            // add in database
                            service.myUpasanaDatabase.addMyUpasana(
                                    myUpasanaObject.getString("MY_UPASANA_ID"),
                                    myUpasanaObject.getString("UPASANA_ID"),
                                    myUpasanaObject.getString("UPASANA_NAME"),
                                    myUpasanaObject.getString("MY_UPASANA_TIME"),
                                    myUpasanaObject.getString("MY_UPASANA_COUNT"),
                                    myUpasanaObject.getString("MY_UPASANA_REMINDER"));
                        }
                    } finally {
                        // close database, also when an entry cannot be read
                        service.myUpasanaDatabase.close();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Uses the application context because the service may already have stopped by the
            // time the response arrives.
            Toast.makeText(service.getApplicationContext(), "Data Synchronization Complete!", Toast.LENGTH_SHORT).show();
        }
    }
}
