/*
 * Handles a tap on the side menu's apps item. It closes the menu and swaps a new OurAppsFragment
 * into the dashboard container through replaceFragment.
 */
package com.selretix.sdarcastrology.dashboard;

import android.view.View;

import com.selretix.sdarcastrology.dashboard.ourapps.OurAppsFragment;

class OurAppsClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    OurAppsClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashboardActivity.sideMenu.closeMenu();
        activity.replaceFragment(new OurAppsFragment());
    }
}
