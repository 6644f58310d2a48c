package com.selretix.sdarcastrology.dashboard.upasana;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

/**
 * Error Listener Class For Volley Request {@link UpasanaDescriptionRequest}
 */
class DescriptionErrorListener implements Response.ErrorListener {
    final UpasanaDescriptionFragment fragment;
    DescriptionErrorListener(UpasanaDescriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Uses the same text as a status-0 reply and cancels the dialog opened in loadDescription; the
     * description area stays empty.
     */
    @Override
    public void onErrorResponse(VolleyError error) {    //Response Error for Volley Request
        //Showing toast on error
        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!" +
                "\nPlease Try again", Toast.LENGTH_SHORT).show();
        //cancelling progress prompt
        DashboardActivity.progressDialog.cancel();

    }
}
