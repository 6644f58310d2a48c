/*
 * Sets RahukaalFragment's adLoaded once the interstitial loads, so onDestroy shows the ad only
 * after a successful load.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import com.google.android.gms.ads.AdListener;

class RahukaalAdListener extends AdListener {

    final RahukaalFragment fragment;

    RahukaalAdListener(RahukaalFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onAdLoaded() {
        fragment.adLoaded = true;
    }
}
