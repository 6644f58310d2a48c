package com.selretix.sdarcastrology.dashboard.upasana;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad Listener class for the "Upasana Description Banner" AdView in the UpasanaDescriptionFragment class
 */
class DescriptionAdListener extends AdListener {
    final UpasanaDescriptionFragment fragment; //Instance of the outer class(UpasanaDescriptionFragment) object
    final AdView adView;                //AdView reference for this AdListener

    //Constructor Method to set reference the outer class and its AdView onject
    DescriptionAdListener(UpasanaDescriptionFragment fragment, AdView bannerAdView) {
        super();
        this.fragment = fragment;
        adView = bannerAdView;
    }

    @Override
    public void onAdLoaded() {
        // Counterpart of setVisibility(INVISIBLE) in UpasanaDescriptionFragment. If no ad ever
        // arrives, the banner stays hidden but still takes its space.
        adView.setVisibility(View.VISIBLE);
    } //Showing Ad on AdView only when an Ad is received from Google AdMob Server
}
