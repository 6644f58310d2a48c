/*
 * Receives the side menu's open and close callbacks and does nothing in either one.
 */
package com.selretix.sdarcastrology.dashboard;

import com.selretix.sdarcastrology.helpers.residemenu.ResideMenuListener;

class SideMenuListener implements ResideMenuListener {

    final DashboardActivity activity;

    SideMenuListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMenuOpened() {
    }

    @Override
    public void onMenuClosed() {
    }
}
