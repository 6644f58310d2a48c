package com.selretix.sdarcastrology.dashboard.home;

import android.widget.Toast;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

/**
 * Posted by position 4's offline branch. It cancels the shared loading dialog shown there, then
 * shows the connection toast.
 */
class NoInternetToast3 implements Runnable {
    final HomeItemClickListener itemClickListener;

    NoInternetToast3(HomeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void run() {
        DashboardActivity.progressDialog.cancel();
        Toast.makeText(itemClickListener.homeFragment.getActivity(),
                "Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
