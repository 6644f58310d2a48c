/*
 * Builds the sign-in screen. It creates a dialog held in a static field so both forms can reach
 * it, then, on a first creation only, places the registration or login fragment in the container
 * according to the launch intent.
 */
package com.selretix.sdarcastrology.authentication;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.login.LoginFragment;
import com.selretix.sdarcastrology.authentication.registration.RegistrationFragment;

/**
 * Hosts the login and registration forms. OPEN_LOGIN "0" opens the registration form, anything
 * else the login form.
 */
public class AuthenticationActivity extends AppCompatActivity {
    /**
     * Static so the request listeners of both forms can show and close it.
     */
    public static ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        // A new dialog is created on every onCreate, so the static field always points at the
        // dialog of the latest instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setIndeterminate(true);
        // Back cannot dismiss the dialog, so whoever shows it must also cancel it.
        progressDialog.setCancelable(false);

        // After a recreation the fragment manager restores the fragment that was already in the
        // container, so a new one is placed only on a fresh start.
        if (savedInstanceState == null) {
            Fragment fragment;
            if ("0".equals(getIntent().getStringExtra("OPEN_LOGIN")))
                fragment = new RegistrationFragment();
            else
                fragment = new LoginFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.flAuthenticationContainer, fragment)
                    .commit();
        }
    }
}
