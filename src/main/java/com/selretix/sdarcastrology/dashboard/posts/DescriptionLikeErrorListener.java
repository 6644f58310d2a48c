/*
 * Handles a failed like request from the description screen, such as a network error or a timeout
 * of its single attempt. It shows a retry toast and cancels the shared progress dialog that
 * likePost showed.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class DescriptionLikeErrorListener implements Response.ErrorListener {

    final PostDescriptionFragment fragment;

    DescriptionLikeErrorListener(PostDescriptionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

        DashboardActivity.progressDialog.cancel();
    }
}
