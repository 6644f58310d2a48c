/*
 * Reveals the description screen's banner ad once it has loaded, since the fragment sets it
 * invisible before requesting it, so the space stays reserved but blank until an ad arrives.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class DescriptionAdListener extends AdListener {
    private final AdView adView;
    private final HoroscopeDescriptionFragment fragment;

    DescriptionAdListener(HoroscopeDescriptionFragment fragment, AdView adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
