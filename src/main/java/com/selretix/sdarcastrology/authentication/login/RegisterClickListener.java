/*
 * Opens the registration screen from the login screen's register link by replacing the fragment in
 * the authentication container. The transaction is added to the back stack, so Back returns to the
 * login screen.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.app.FragmentTransaction;
import android.view.View;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.registration.RegistrationFragment;

class RegisterClickListener implements View.OnClickListener {
    final LoginFragment loginFragment;

    RegisterClickListener(LoginFragment loginfragment) {
        loginFragment=loginfragment;
    }

    @Override
    public void onClick(View v) {
        loginFragment.getActivity().getFragmentManager().beginTransaction().
                replace(R.id.flAuthenticationContainer, new RegistrationFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

}
