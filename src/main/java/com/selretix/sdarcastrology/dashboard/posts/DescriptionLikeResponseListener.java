/*
 * Volley success callback for a like request. It parses the body as JSON and branches on
 * RESPONSE_STATUS. Status 1 fills the icon, stores LIKE_ID with the post, raises the post's stored
 * like count and shows the new count. Status 0 shows a retry toast. The PostDescriptionFragment
 * fields it uses must be set when the reply arrives.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to a like request. On status 1 it stores the new like locally and
 * refreshes the icon and count.
 */
class DescriptionLikeResponseListener implements Response.Listener<String> {

    final PostDescriptionFragment fragment;
    /**
     * Captured at construction. The code reads only the status and LIKE_ID from the reply, so this
     * is what ties the new like to its post.
     */
    final String postId;

    DescriptionLikeResponseListener(PostDescriptionFragment inst, String pId) {
        this.fragment = inst;
        this.postId = pId;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A body that is not a JSON object throws JSONException, which is handled below.
            JSONObject jRes = new JSONObject(response.trim());
            // A missing or non-integer RESPONSE_STATUS also throws. Any status other than 1 or 0
            // matches no case and only closes the dialog.
            switch (jRes.getInt("RESPONSE_STATUS")) {

                case 1: fragment.likeIcon.setImageResource(R.drawable.ic_like_filled);
                    // Each store is opened right before use and closed right after, so only one is
                    // open at a time.
                    fragment.likeStore.open();
                    // The server's LIKE_ID is stored against this post so that a later unlike can
                    // send it. If the key is absent, getString throws and the catch below shows
                    // the error.
                    fragment.likeStore.addLike(jRes.getString("LIKE_ID"), postId);
                    fragment.likeStore.close();
                    fragment.postStore.open();
                    fragment.postStore.incrementLikes(postId);
                    // The count is read back after incrementing, so the label matches the stored
                    // value.
                    String postLikes = fragment.postStore.getTotalLikes(postId);
                    // Example: a stored count of 4 is raised to 5, and the label reads "5 Likes".
                    fragment.likesView.setText(String.valueOf(postLikes+" Likes"));
                    fragment.postStore.close();
                    Toast.makeText(fragment.getActivity(), "Post Liked!", Toast.LENGTH_SHORT).show();
                    break;

                case 0: Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        } finally {
            // Placed in finally so the progress dialog closes on every outcome.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
