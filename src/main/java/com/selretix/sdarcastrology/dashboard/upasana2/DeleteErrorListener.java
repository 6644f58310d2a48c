/*
 * Handles a failed or timed-out delete request. It shows a retry toast and cancels the progress
 * dialog that deleteUpasana opened, leaving the local store and the list unchanged.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class DeleteErrorListener implements Response.ErrorListener {
    final UpasanaAdapter adapter;

    DeleteErrorListener(UpasanaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        DashboardActivity.progressDialog.cancel();
    }
}
