/*
 * Handles a failed or timed-out create request by toasting a retry message and cancelling the
 * progress dialog that submitUpasana showed. The form keeps its values, so the user can save
 * again.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class CreateErrorListener implements Response.ErrorListener {
    final AddUpasanaFragment fragment;

    CreateErrorListener(AddUpasanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        DashboardActivity.progressDialog.cancel();
    }
}
