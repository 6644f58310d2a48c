/*
 * Success callback for the likes request: it parses the JSON body and, when RESPONSE_STATUS is 1,
 * replaces every row of the likes store with the LIKES array. In every outcome, including a parse
 * failure or another status, it then starts the my upasana step.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LikesSyncListener implements Response.Listener{

    final DownloadIntentService service;

    LikesSyncListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onResponse(Object response) {
        String likesData = (String) response;

        parseLikesResponse(likesData);
    }

    public void parseLikesResponse(String likesResponse) {
        try {
            JSONObject jsonObject = new JSONObject(likesResponse.trim());
            switch (jsonObject.getInt("RESPONSE_STATUS")) {
                case 1:

                    // open database
                    service.likesDatabase.open();
                    try {
                        // clear all entries in likes table
                        service.likesDatabase.clear();

                        final JSONArray array = jsonObject.getJSONArray("LIKES");

                        // Each element needs LIKE_ID and POST_ID. A missing key throws
                        // JSONException, which keeps the rows already added after the clear and
                        // skips the rest.
                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject postObject = array.getJSONObject(i);

                            // add in database
                            service.likesDatabase.addLike(postObject.getString("LIKE_ID"),
                                    postObject.getString("POST_ID"));
                        }
                    } finally {
                        // close database, also when an entry cannot be read
                        service.likesDatabase.close();
                    }

                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // In finally so the chain goes on even after a JSONException.
            service.syncMyUpasana();
        }
    }
}
