package com.selretix.sdarcastrology.dashboard.upasana;

import android.widget.Toast;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

/**
 * Class to hide the progress dialog and tell the user to check the internet connection
 */
class ConnectionRetryTask implements Runnable {
    /**
     * Used only to reach the clicked row's activity for the toast.
     */
    final ItemClickListener click;  //Instance of outer class (ItemClickListener)

    //Constructor to set outer object
    ConnectionRetryTask(ItemClickListener click) {
        this.click = click;
    }

    //Block of code to be performed on each run of this Handler
    @Override
    public void run() {
        //cancelling progress prompt
        DashboardActivity.progressDialog.cancel();
        // Runs once per offline click.
        Toast.makeText(click.holder.adapter.activity, "Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
