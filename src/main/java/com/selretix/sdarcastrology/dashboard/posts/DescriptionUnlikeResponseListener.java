/*
 * Volley success callback for an unlike request, keyed by the like id that was sent. On status 1
 * it empties the icon, finds the post through the local like row and deletes that row, lowers the
 * post's stored count and shows it. Status 0 and replies that cannot be parsed show a retry toast.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to an unlike request. On status 1 it mirrors the removal in the local
 * stores and refreshes the icon and count. Any other status shows no message.
 */
class DescriptionUnlikeResponseListener implements Response.Listener<String> {

    final PostDescriptionFragment fragment;
    /**
     * Identifies the like row both in the request and in likeStore. The code reads no post id from
     * the reply.
     */
    final String likeId;

    DescriptionUnlikeResponseListener(PostDescriptionFragment inst, String lId) {
        this.fragment = inst;
        this.likeId = lId;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A body that is not a JSON object, or one without an integer RESPONSE_STATUS, throws
            // JSONException and goes to the catch.
            JSONObject jRes = new JSONObject(response.trim());
            switch (jRes.getInt("RESPONSE_STATUS")) {

                case 1: fragment.likeIcon.setImageResource(R.drawable.ic_like_empty);
                    fragment.likeStore.open();
                    // The post id is read before removeLike, because this like row is the only
                    // link from likeId to its post here.
                    String postId = fragment.likeStore.getPostId(likeId);
                    fragment.likeStore.removeLike(likeId);
                    // likeStore is closed before postStore is opened, so the two stores are never
                    // open together.
                    fragment.likeStore.close();
                    fragment.postStore.open();
                    // Example: a stored count of 5 is lowered to 4, and the label then reads "4
                    // Likes".
                    fragment.postStore.decrementLikes(postId);
                    // The count is read back from the store after decrementing, so the label
                    // matches the stored value.
                    String postLikes = fragment.postStore.getTotalLikes(postId);
                    fragment.likesView.setText(String.valueOf(postLikes+" Likes"));
                    fragment.postStore.close();
                    Toast.makeText(fragment.getActivity(), "Post Unliked!", Toast.LENGTH_SHORT).show();
                    break;

                case 0: Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        } finally {
            // Placed in finally so the shared progress dialog closes after success, status 0 and a
            // parse failure alike.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
