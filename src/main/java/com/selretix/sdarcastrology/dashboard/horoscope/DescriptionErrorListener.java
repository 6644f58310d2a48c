/*
 * Reacts to a failed description request by closing the shared progress dialog and offering Retry
 * or Cancel in an alert built on the fragment.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.support.v7.app.AlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class DescriptionErrorListener implements Response.ErrorListener {
    final HoroscopeDescriptionFragment fragment;
    /**
     * Zodiac position of the failed request, read back by the Retry button so it refetches the
     * same sign.
     */
    final int index;

    DescriptionErrorListener(HoroscopeDescriptionFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DashboardActivity.progressDialog.cancel();
        // Builder and dialog are stored on the fragment's fields, so each error replaces whatever
        // alert was stored there before.
        fragment.alertBuilder = new AlertDialog.Builder(fragment.getActivity());
        fragment.alertBuilder.setMessage("Unable to fetch horoscope data");
        fragment.alertBuilder.setPositiveButton("Retry", new RetryAfterErrorListener(this));
        fragment.alertBuilder.setNegativeButton("Cancel", new CancelAfterErrorListener(this));
        fragment.alertDialog = fragment.alertBuilder.create();
        fragment.alertDialog.show();
    }
}
