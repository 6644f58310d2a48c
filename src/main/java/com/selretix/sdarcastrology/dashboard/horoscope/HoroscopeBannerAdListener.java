/*
 * Makes a banner AdView visible once an ad has loaded, so the view can stay hidden until there is
 * something to show.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HoroscopeBannerAdListener extends AdListener{

    final HoroscopeDescriptionThreeFragment fragment;
    final AdView adView;

    HoroscopeBannerAdListener(HoroscopeDescriptionThreeFragment fragment,AdView adView){
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(){
        // Only the success callback is overridden, so a failed load leaves the visibility as it
        // was.
        adView.setVisibility(View.VISIBLE);
    }
}
