/*
 * Records on HoroscopeFragment that its interstitial has loaded, which lets onDestroy show it.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    InterstitialAdListener(HoroscopeFragment frag) {
        fragment = frag;
    }

    HoroscopeFragment fragment;

    @Override
    public void onAdLoaded() {
        fragment.adLoaded = true;
    }
}
