/*
 * Stand-in for Google Mobile Ads, which cannot be had here: a blank banner view that can be
 * inflated from a layout.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new AdLoadedTask(this, null).post();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
