/*
 * Error path for an unlike sent from the post list. It shows a retry toast on the adapter's
 * activity and cancels the shared progress dialog that PostListAdapter.unlikePost opened.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class UnlikeErrorListener implements Response.ErrorListener {

    final PostListAdapter adapter;

    UnlikeErrorListener(PostListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

        DashboardActivity.progressDialog.cancel();
    }
}
