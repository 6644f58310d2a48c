/*
 * Stand-in for Google Mobile Ads, which cannot be had here: only the members the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
