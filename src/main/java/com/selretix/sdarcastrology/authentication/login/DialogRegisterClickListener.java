/*
 * Handles the Register button in the unregistered-email dialog built by LoginResponseListener. It
 * closes that dialog, then replaces the login screen with the registration screen on the back
 * stack, so Back returns to login.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.app.FragmentTransaction;
import android.view.View;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.registration.RegistrationFragment;

class DialogRegisterClickListener implements View.OnClickListener{
    final LoginResponseListener responseListener;

    DialogRegisterClickListener(LoginResponseListener responselistener)
    {
        responseListener=responselistener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it does not stay over the registration screen.
        responseListener.loginFragment.dialog.dismiss();
        responseListener.loginFragment.getActivity().getFragmentManager().beginTransaction().
                replace(R.id.flAuthenticationContainer, new RegistrationFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }
}
