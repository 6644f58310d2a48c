/*
 * Receives Volley failures for the registration request, including the 5 s timeout, and reports
 * them to the user with a toast.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;

class RegistrationErrorListener implements Response.ErrorListener {

    final RegistrationFragment fragment;

    RegistrationErrorListener(RegistrationFragment registrationFragment){
        this.fragment = registrationFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the progress dialog that submitRegistration showed; the response listener does the
        // same in its finally block.
        AuthenticationActivity.progressDialog.cancel();
        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
    }
}
