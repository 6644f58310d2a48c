/*
 * Makes the second description screen's banner ad visible once it loads; the fragment sets it
 * invisible first, which keeps its space in the layout until then.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class DescriptionTwoAdListener extends AdListener {
    private final AdView adView;
    private final HoroscopeDescriptionTwoFragment fragment;

    DescriptionTwoAdListener(HoroscopeDescriptionTwoFragment fragment, AdView adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
