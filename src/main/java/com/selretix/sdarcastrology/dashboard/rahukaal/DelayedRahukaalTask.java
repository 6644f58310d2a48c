/*
 * Runnable posted one second after the Rahukaal view is created. It closes the shared progress
 * dialog and shows the times for the current weekday.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class DelayedRahukaalTask implements Runnable {

    final RahukaalFragment fragment;

    DelayedRahukaalTask(RahukaalFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void run() {
        DashboardActivity.progressDialog.cancel();
        fragment.showWeekday(System.currentTimeMillis());
    }
}
