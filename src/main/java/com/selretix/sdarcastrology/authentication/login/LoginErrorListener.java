/*
 * Volley error callback for the login request. It closes the shared progress dialog that
 * attemptLogin opened and shows a retry toast. No state is changed, so the user can simply submit
 * again.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;

class LoginErrorListener implements Response.ErrorListener {

    final LoginFragment loginFragment;
    LoginErrorListener(LoginFragment loginfragment)
    {
        loginFragment=loginfragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        AuthenticationActivity.progressDialog.cancel();
        Toast.makeText(loginFragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
    }
}
