/*
 * Handles the side menu's home item. It restores HomeFragment with an emptied back stack, then
 * closes the menu.
 */
package com.selretix.sdarcastrology.dashboard;

import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    HomeClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showHomeFragment();
        DashboardActivity.sideMenu.closeMenu();
    }
}
