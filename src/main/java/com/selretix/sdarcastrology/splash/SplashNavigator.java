package com.selretix.sdarcastrology.splash;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

/**
 * Runs once after the splash delay. It sends the first run to authentication and later runs to the
 * dashboard.
 */
class SplashNavigator implements Runnable {

    // Need activity to perform the navigation
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // FIRST_TIME becomes "1" before leaving, so later launches take the else branch and skip
        // the reminder scheduling in onResume.
        if (activity.getPreference("FIRST_TIME").equals("0")) {
            // Store a preference
            activity.setPreference("FIRST_TIME", "1");
            activity.startActivity(new Intent(activity, AuthenticationActivity.class));
            activity.finish();
        } else {
            // Open local storage interface
            activity.sessionManager.open();

            // Check whether user is logged into the application
            if (activity.sessionManager.count() == 0) {
                // Set login status
                activity.setPreference("LOGIN_STATUS","0");
            }

            // Close the database after use
            activity.sessionManager.close();

            // Called after close() because storeUserId opens and closes the store itself. It runs
            // even when no user row exists.
            activity.storeUserId();

            // Check whether network is available
            ConnectivityChecker connectivityChecker = new ConnectivityChecker();
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean networkActive = connectivityChecker.isOnline(connectivityManager);

            // If network is active, download some data
            if (networkActive) {
                // The service is started from a separate thread only when online.
                Thread downloadStarter = new Thread(new DownloadStarter(this));
                downloadStarter.start();
            }

            // Opens the dashboard without waiting for the download, whatever the network state.
            activity.startActivity
                    (new Intent(activity, DashboardActivity.class));
            activity.finish();
        }
    }
}
