/*
 * Handles the login button of the already-registered dialog: dismisses the dialog, then swaps the
 * login screen into the authentication container.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.app.FragmentTransaction;
import android.view.View;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.login.LoginFragment;

class LoginAlertClickListener implements View.OnClickListener {

    final RegistrationResponseListener responseListener;

    LoginAlertClickListener(RegistrationResponseListener registrationResponseListener){
        this.responseListener = registrationResponseListener;
    }

    @Override
    public void onClick(View view) {
        // fragment.dialog is assigned before show() in the response listener, so it is set by the
        // time this click can happen.
        responseListener.fragment.dialog.dismiss();
        // Unlike the plain login link, this adds a back stack entry, so Back returns to the
        // registration form.
        responseListener.fragment.getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.flAuthenticationContainer, new LoginFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }
}
