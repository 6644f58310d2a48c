/*
 * Ad callback for the description screen. The fragment hides the banner as INVISIBLE, which keeps
 * its space, and only onAdLoaded here makes it VISIBLE.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class DescriptionAdListener extends AdListener {

    final PostDescriptionFragment fragment;
    final AdView adView;

    DescriptionAdListener(PostDescriptionFragment fragment, AdView adView) {

        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {

        adView.setVisibility(View.VISIBLE);
    }
}
