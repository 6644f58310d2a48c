/*
 * Success callback for the first request of the sync chain: with RESPONSE_STATUS 1 it merges the
 * UPASANA array into the upasana store, adding entries with new ids and deleting stored ones the
 * response does not list. Entries already stored keep their old name, description and type.
 * Whatever the outcome, the posts step starts next.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpasanaSyncListener implements Response.Listener{

    final DownloadIntentService service;

    UpasanaSyncListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onResponse(Object response) {
        String upasanaData = (String) response;

        parseUpasanaResponse(upasanaData);
    }

    public void parseUpasanaResponse(String postResponse) {
        try {
            JSONObject jsonObject = new JSONObject(postResponse.trim());
            // Any status other than 1 leaves the store unopened and unchanged; a missing
            // RESPONSE_STATUS key throws and ends the same way.
            switch (jsonObject.getInt("RESPONSE_STATUS")) {
                case 1:
                    // open database
                    service.upasanaDatabase.open();
                    try {
                        final ArrayList<String> upasanaIds = new ArrayList<>();

                        JSONArray array = jsonObject.getJSONArray("UPASANA");

                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject upasanaObject = array.getJSONObject(i);

                            upasanaIds.add(upasanaObject.getString("UPASANA_ID"));

                            if (!service.upasanaDatabase.hasUpasana(upasanaObject.getString("UPASANA_ID")))
                                // add in database if not present
                                service.upasanaDatabase.addUpasana(upasanaObject.getString("UPASANA_ID"),
                                        upasanaObject.getString("UPASANA_NAME"),
                                        upasanaObject.getString("UPASANA_DESC"),
                                        upasanaObject.getString("UPASANA_TYPE"));
                        }

                        // remove database entries not in server
                        final String[] storedUpasanaIds = service.upasanaDatabase.getAllIds();

                        // Example: stored ids a,b and received ids b,c give c added above and a
                        // removed here. An empty UPASANA array removes every stored entry.
                        for (int i = 0; i < storedUpasanaIds.length; i++)
                            if (!(upasanaIds.contains(storedUpasanaIds[i])))
                                service.upasanaDatabase.removeUpasana(storedUpasanaIds[i]);
                    } finally {
                        // close database, also when an entry cannot be read
                        service.upasanaDatabase.close();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after the catch and after the store is closed, so a parse error in this step
            // never stops the chain.
            service.syncPosts();
        }
    }
}
