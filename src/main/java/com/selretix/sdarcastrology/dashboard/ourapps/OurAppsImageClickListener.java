/*
 * Click handler for the promo image that forwards to the fragment's openPlayStore, with its web
 * and toast fallbacks.
 */
package com.selretix.sdarcastrology.dashboard.ourapps;

import android.view.View;

class OurAppsImageClickListener implements View.OnClickListener {

    final OurAppsFragment fragment;

    OurAppsImageClickListener(OurAppsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v){
        fragment.openPlayStore();
    }

}
