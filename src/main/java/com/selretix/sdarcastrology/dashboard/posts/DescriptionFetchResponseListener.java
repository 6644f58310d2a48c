/*
 * Applies the reply to a description fetch, where RESPONSE_STATUS decides the outcome. On 1 the
 * POST_TEXT is written to PostStore and shown in the fragment's text view. On 0, or when the JSON
 * can't be parsed, an error toast appears.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class DescriptionFetchResponseListener implements Response.Listener {

    final PostDescriptionFragment fragment;
    final String postId;

    DescriptionFetchResponseListener(PostDescriptionFragment fragment, String postId) {

        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void onResponse(Object response) {

        handleResponse((String) response);
    }

    public void handleResponse(String response) {

        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject(response.trim());

            switch (jsonObject.getInt("RESPONSE_STATUS")) {

                case 0:

                    Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

                    break;

                case 1:

                    // Saving the fetched text means a later visit skips the network call once the
                    // stored text reaches 260 characters.
                    fragment.postStore.open();
                    fragment.postStore.updatePostText(postId, jsonObject.getString("POST_TEXT"));
                    fragment.postStore.close();

                    fragment.textView.setText(jsonObject.getString("POST_TEXT"));

                    break;
            }

        } catch (JSONException e) {

            e.printStackTrace();

            Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

        } finally {

            // Runs on every path. A status other than 0 or 1 shows nothing but still closes the
            // dialog.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
