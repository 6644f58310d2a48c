/*
 * Runs once after the startup delay. It closes the dashboard's shared progress dialog and shows
 * the choghadiya for the moment it runs.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

//  Dialog Dismiss Task after startup
class DialogDismissTask implements Runnable {

    final ChoghadiyaFragment fragment;

    DialogDismissTask(ChoghadiyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DashboardActivity.progressDialog.cancel();
        fragment.updateForTime(System.currentTimeMillis());
    }
}
