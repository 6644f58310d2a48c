package com.selretix.sdarcastrology.authentication.registration;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;

class RegistrationErrorListener implements w {

    final RegistrationFragment fragment;

    RegistrationErrorListener(RegistrationFragment registrationFragment){
        this.fragment = registrationFragment;
    }

    @Override
    public void a(ac error) {
        AuthenticationActivity.progressDialog.cancel();
        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
    }
}
