/*
 * Click handler for the visit link that forwards to the fragment's openPlayStore, with its web and
 * toast fallbacks.
 */
package com.selretix.sdarcastrology.dashboard.ourapps;

import android.view.View;

class OurAppsTextClickListener implements View.OnClickListener {

    final OurAppsFragment fragment;

    OurAppsTextClickListener(OurAppsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPlayStore();
    }
}
