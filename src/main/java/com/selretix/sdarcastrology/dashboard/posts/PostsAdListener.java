/*
 * Ad listener that sets the owning PostsFragment's adLoaded flag once its interstitial finishes
 * loading, so that onDestroy may show it.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import com.google.android.gms.ads.AdListener;

class PostsAdListener extends AdListener{

    final PostsFragment fragment;

    PostsAdListener(PostsFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onAdLoaded() {
        fragment.adLoaded = true;
    }
}
