/*
 * Opens the login screen in place of the registration form when the login link is tapped.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.view.View;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.login.LoginFragment;

class LoginLinkClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    LoginLinkClickListener(RegistrationFragment registrationFragment){
        this.fragment = registrationFragment;
    }

    @Override
    public void onClick(View view) {
        // No back stack entry is added, so Back does not bring the registration form back.
        fragment.getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.flAuthenticationContainer, new LoginFragment())
                .commit();
    }
}
