/*
 * Callback pair that ResideMenu calls after it opens or after it closes.
 */
package com.selretix.sdarcastrology.helpers.residemenu;

/**
 * Told when the side menu opens or closes.
 */
public interface ResideMenuListener {

    void onMenuOpened();

    void onMenuClosed();
}
