/*
 * Makes the dashboard banner visible once an ad has loaded, because the activity keeps it
 * invisible until then.
 */
package com.selretix.sdarcastrology.dashboard;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {

    final DashboardActivity activity;

    BannerAdListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
