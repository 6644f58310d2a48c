/*
 * Stand-in for Google Mobile Ads, which cannot be had here: a blank ad "loads" on the main thread
 * and its listener, set before or after loadAd, is told.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoadedTask implements Runnable {

    final AdView adView;
    final InterstitialAd interstitialAd;

    AdLoadedTask(AdView adView, InterstitialAd interstitialAd) {
        this.adView = adView;
        this.interstitialAd = interstitialAd;
    }

    void post() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        AdListener listener = adView != null ? adView.adListener : interstitialAd.adListener;
        if (interstitialAd != null)
            interstitialAd.loaded = true;
        if (listener != null)
            listener.onAdLoaded();
    }
}
