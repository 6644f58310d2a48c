/*
 * Volley error handler for PostDescriptionFragment's requests. It shows a short retry toast
 * through the fragment's activity and cancels DashboardActivity's static progress dialog, so the
 * loading indicator does not stay up after a failure.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class RequestErrorListener implements Response.ErrorListener {

    final PostDescriptionFragment fragment;

    RequestErrorListener(PostDescriptionFragment inst) {
        this.fragment = inst;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        DashboardActivity.progressDialog.cancel();
    }
}
