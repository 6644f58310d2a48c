/*
 * Caches one home tile's views, stored as the view's tag, so a recycled tile skips its
 * findViewById lookups.
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
    final HomeAdapter adapter;
    ImageView iconImage;
    TextView titleText, countText;
    LinearLayout countLayout;
    public ViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
