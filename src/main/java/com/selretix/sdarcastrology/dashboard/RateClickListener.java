/*
 * Handles the side menu's rate item. It closes the menu and opens the app's store page through
 * openAppStore.
 */
package com.selretix.sdarcastrology.dashboard;

import android.view.View;

class RateClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    RateClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashboardActivity.sideMenu.closeMenu();
        activity.openAppStore();
    }
}
