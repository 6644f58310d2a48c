/*
 * Handles a tap on the side menu's contact item. It closes the menu and swaps a new
 * ContactUsFragment into the dashboard container through replaceFragment.
 */
package com.selretix.sdarcastrology.dashboard;

import android.view.View;

import com.selretix.sdarcastrology.dashboard.contactus.ContactUsFragment;

class ContactClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    ContactClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashboardActivity.sideMenu.closeMenu();
        activity.replaceFragment(new ContactUsFragment());
    }
}
