/*
 * Success callback for the posts request: with RESPONSE_STATUS 1 it merges the POST array into the
 * post store and records every received id in a ReadPostsStore. Posts with a new id are inserted
 * and stored posts the server no longer lists are deleted. Existing posts are never updated, so a
 * changed title or like count on the server keeps its stored value. The likes step starts
 * afterwards in every outcome.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;
import com.selretix.sdarcastrology.data.ReadPostsStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PostSyncListener implements Response.Listener {

    final DownloadIntentService service;

    PostSyncListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onResponse(Object response) {
        String postData = (String) response;

        parsePostResponse(postData);
    }

    public void parsePostResponse(String postResponse) {
        try {
            JSONObject jsonObject = new JSONObject(postResponse.trim());
            switch (jsonObject.getInt("RESPONSE_STATUS")) {
                case 1:
                    // open database
                    service.postDatabase.open();

                    // Collects every id in the response so the removal pass below can tell which
                    // stored posts are gone.
                    final ArrayList<String> postIds = new ArrayList<>();

                    ReadPostsStore readPostsStore = new ReadPostsStore(service.getApplicationContext());

                    try {
                        JSONArray array = jsonObject.getJSONArray("POST");

                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject postObject = array.getJSONObject(i);

                            postIds.add(postObject.getString("POST_ID"));

                            readPostsStore.addPostId(postObject.getString("POST_ID"));

                            if (!service.postDatabase.hasPost(postObject.getString("POST_ID")))
                                // add in database if not present
                                service.postDatabase.addPost(postObject.getString("POST_ID"),
                                        postObject.getString("POST_DATE"),
                                        postObject.getString("POST_TYPE"),
                                        postObject.getString("POST_TITLE"),
                                        postObject.getString("POST_TEXT"),
                                        postObject.getString("POST_MEDIA"),
                                        postObject.getString("POST_TOTAL_LIKES"));
                        }

                        // remove database entries not in server
                        final ArrayList<String> storedPostIds = service.postDatabase.getAllPostIds();

                        // Example: stored ids 1,2,3 and received ids 2,3,4 give 4 added in the
                        // loop above and 1 removed here, leaving 2,3,4.
                        for (int i = 0; i < storedPostIds.size(); i++)
                            if (!(postIds.contains(storedPostIds.get(i))))
                                service.postDatabase.removePost(storedPostIds.get(i));
                    } finally {
                        // close database, also when an entry cannot be read
                        service.postDatabase.close();
                    }

                    // Reached only when parsing finished without an exception, since a
                    // JSONException skips straight to the catch; in that case save is not called.
                    readPostsStore.save();

                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            service.syncLikes();
        }
    }
}
