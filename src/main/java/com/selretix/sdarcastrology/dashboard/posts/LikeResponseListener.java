/*
 * Applies the server's answer to a like sent from the post list. On RESPONSE_STATUS 1 it fills the
 * row's heart, saves the returned LIKE_ID for the post in LikeStore, raises the post's count in
 * PostStore and shows the new total. On 0 or bad JSON it shows an error toast, and the shared
 * progress dialog is cancelled on every path.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class LikeResponseListener implements Response.Listener {

    final PostListAdapter adapter;
    final PostViewHolder holder;
    final String postId;

    LikeResponseListener(PostListAdapter adapter, PostViewHolder holder, String postId) {

        this.adapter = adapter;
        this.holder = holder;
        this.postId = postId;
    }

    @Override
    public void onResponse(Object response) {

        handleResponse((String) response);
    }

    public void handleResponse(String response) {

        JSONObject jsonObject;

        try {

            // Trimmed so that whitespace around the body does not break JSON parsing.
            jsonObject = new JSONObject(response.trim());

            switch (jsonObject.getInt("RESPONSE_STATUS")) {

                case 0:

                    Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

                    break;

                case 1:

                    holder.likeIcon.setImageResource(R.drawable.ic_like_filled);

                    adapter.likeStore.open();
                    // With LIKE_ID stored, the next tap finds the like through hasLikeForPost and
                    // sends this id for removal.
                    adapter.likeStore.addLike(jsonObject.getString("LIKE_ID"), postId);
                    adapter.likeStore.close();

                    adapter.postStore.open();
                    adapter.postStore.incrementLikes(postId);
                    // The label uses the count read back after incrementLikes, so it shows the
                    // stored total.
                    holder.totalLikesView.setText(String.valueOf(adapter.postStore.getTotalLikes(postId) + " Likes"));
                    adapter.postStore.close();

                    Toast.makeText(adapter.activity, "Post Liked!", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (JSONException e) {

            e.printStackTrace();

            Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

        } finally {

            DashboardActivity.progressDialog.cancel();
        }
    }
}
