/*
 * Starts a background download when the side menu's sync item is tapped. It closes the menu, then
 * asks ConnectivityChecker whether the connectivity manager reports a network. Online, it starts
 * DownloadIntentService and shows a toast; offline, it only shows a toast asking the user to check
 * the connection.
 */
package com.selretix.sdarcastrology.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;
import com.selretix.sdarcastrology.service.DownloadIntentService;

class SyncClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    SyncClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashboardActivity.sideMenu.closeMenu();
        ConnectivityChecker connectivityChecker = new ConnectivityChecker();
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityChecker.isOnline(connectivityManager))
        {
            // The service intent names only its class and carries no extras.
            activity.startService(new Intent(activity,DownloadIntentService.class));
            Toast.makeText(activity, "Synchronizing data in background..!", Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
    }

}
