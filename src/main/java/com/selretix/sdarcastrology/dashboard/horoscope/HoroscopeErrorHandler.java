/*
 * Volley error callback for a horoscope request: it closes the shared progress dialog and shows a
 * Retry/Cancel dialog. The button listeners get this handler so that a retry reuses its sign
 * index.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.support.v7.app.AlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class HoroscopeErrorHandler implements Response.ErrorListener {

    final HoroscopeDescriptionTwoFragment fragment;
    final int signIndex;

    HoroscopeErrorHandler(HoroscopeDescriptionTwoFragment fragment,int signIndex) {
        this.fragment = fragment;
        this.signIndex = signIndex;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        // The progress dialog is a static on DashboardActivity, so it must be cancelled here or it
        // stays on screen after a failure.
        DashboardActivity.progressDialog.cancel();

        fragment.alertBuilder = new AlertDialog.Builder(fragment.getActivity());
        fragment.alertBuilder.setMessage("Unable to fetch horoscope data");
        fragment.alertBuilder.setPositiveButton("Retry", new ErrorRetryClickListener(this));
        fragment.alertBuilder.setNegativeButton("Cancel", new ErrorCancelClickListener(this));
        // The new dialog is stored on the fragment and replaces any earlier reference.
        fragment.alertDialog = fragment.alertBuilder.create();
        fragment.alertDialog.show();

    }
}
