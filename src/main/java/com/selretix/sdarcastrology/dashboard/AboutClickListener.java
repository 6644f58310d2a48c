/*
 * Handles a tap on the side menu's about item. It closes the menu and swaps a new AboutUsFragment
 * into the dashboard container through replaceFragment.
 */
package com.selretix.sdarcastrology.dashboard;

import android.view.View;

import com.selretix.sdarcastrology.dashboard.aboutus.AboutUsFragment;

class AboutClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    AboutClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashboardActivity.sideMenu.closeMenu();
        activity.replaceFragment(new AboutUsFragment());
    }
}
