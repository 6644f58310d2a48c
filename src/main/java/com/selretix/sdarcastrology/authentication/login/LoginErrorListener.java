package com.selretix.sdarcastrology.authentication.login;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;

class LoginErrorListener implements w {

    final LoginFragment loginFragment;
    LoginErrorListener(LoginFragment loginfragment)
    {
        loginFragment=loginfragment;
    }
    @Override
    public void a(ac error) {
        AuthenticationActivity.progressDialog.cancel();
        Toast.makeText(loginFragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
    }
}
