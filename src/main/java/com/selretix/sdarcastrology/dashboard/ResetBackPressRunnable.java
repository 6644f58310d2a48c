/*
 * Clears the activity's backPressed flag; it is posted two seconds after a first back press to end
 * the exit window.
 */
package com.selretix.sdarcastrology.dashboard;

class ResetBackPressRunnable implements Runnable {

    final DashboardActivity activity;

    ResetBackPressRunnable(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }
}
