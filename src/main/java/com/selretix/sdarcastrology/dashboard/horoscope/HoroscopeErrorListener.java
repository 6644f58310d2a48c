/*
 * Handles a failed grid lookup by showing a short try-again toast and closing the shared progress
 * dialog that loadHoroscope opened.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class HoroscopeErrorListener implements Response.ErrorListener {
    final HoroscopeAdapter adapter;

    HoroscopeErrorListener(HoroscopeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(
                adapter.activity,
                "Some Error Occurred..!\nPlease Try again",
                Toast.LENGTH_SHORT
        ).show();
        // Without this the progress dialog shown by loadHoroscope would stay up after the failure.
        DashboardActivity.progressDialog.cancel();
    }

}
