/*
 * Runs when the user skips login. If the device is online, it starts the background download from
 * a new thread. It then marks the user as not logged in and either opens the dashboard or just
 * closes the authentication activity, depending on LoginFragment.launchDashboard.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment loginFragment;

    LoginClickListener(LoginFragment loginfragment)
    {
        loginFragment=loginfragment;
    }

    @Override
    public void onClick(View v) {

        if(new ConnectivityChecker().isOnline((ConnectivityManager) loginFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)))
        {//If online then start downloading work
            new Thread(new LoginDownloadRunnable(this)).start();
        }
        // This is written whether or not the device is online, so skipping always leaves
        // LOGIN_STATUS at "0".
        loginFragment.savePreference("LOGIN_STATUS","0");
        if(loginFragment.launchDashboard) {
            //If we have to launch a new Dashboard activity, we do
            Intent dashboardIntent=new Intent(loginFragment.getActivity(),DashboardActivity.class);
            loginFragment.startActivity(dashboardIntent);
            loginFragment.getActivity().finish();
        }
        else
        {
            //else we just finish the authentication process and let the calling
            //activity do the job
            DashboardActivity.fromLogin=false;
            // fromLogin false tells the calling activity that no login happened;
            // LoginResponseListener sets it to true after a successful login.
            loginFragment.getActivity().finish();

        }
    }

}
