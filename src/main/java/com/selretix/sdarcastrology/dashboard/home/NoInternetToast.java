/*
 * A Runnable that closes DashboardActivity's shared dialog and shows a short connection toast,
 * reaching the activity through the listener's homeFragment.
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.widget.Toast;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

/**
 * Posted by the offline branches of positions 1, 3, 4 and 5. It cancels the shared loading dialog
 * shown there, then shows the connection toast.
 */
class NoInternetToast implements Runnable {
    final HomeItemClickListener itemClickListener;

    NoInternetToast(HomeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void run() {
        DashboardActivity.progressDialog.cancel();
        // getActivity() gives null once the fragment is detached, and a toast needs a context, so
        // this must run while the fragment is attached.
        Toast.makeText(itemClickListener.homeFragment.getActivity(),
                "Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
