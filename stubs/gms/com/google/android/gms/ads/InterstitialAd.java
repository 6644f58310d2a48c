/*
 * Stand-in for Google Mobile Ads, which cannot be had here: a blank full-screen ad that loads at
 * once and counts the times it was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public static int shownCount = 0;

    AdListener adListener;
    boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new AdLoadedTask(null, this).post();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (loaded)
            shownCount++;
    }
}
