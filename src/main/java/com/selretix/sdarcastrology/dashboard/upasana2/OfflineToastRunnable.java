/*
 * Runs one second after an offline tap on a list item. It closes the progress dialog that
 * ItemClickListener showed and tells the user to check the connection.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class OfflineToastRunnable implements Runnable {
    final ItemClickListener parent;

    OfflineToastRunnable(ItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        DashboardActivity.progressDialog.cancel();
        Toast.makeText(parent.adapter.activity, "Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
