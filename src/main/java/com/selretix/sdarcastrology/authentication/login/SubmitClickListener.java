/*
 * Login button handler. Only a valid email proceeds: focus is then cleared and the keyboard hidden
 * before attemptLogin checks connectivity and sends the request.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final LoginFragment loginFragment;

    SubmitClickListener(LoginFragment loginfragment)
    {
        loginFragment=loginfragment;
    }
    @Override
    public void onClick(View v) {
        if(loginFragment.validateEmail())
        {
            loginFragment.emailField.clearFocus();
            loginFragment.setSoftInputAdjust();
            loginFragment.attemptLogin();
        }

    }

}
