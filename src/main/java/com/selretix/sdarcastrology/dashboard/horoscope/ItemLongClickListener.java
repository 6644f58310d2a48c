/*
 * Returns false for a long press, leaving the event unconsumed so the cell's ordinary tap handling
 * can still run on release.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final HoroscopeViewHolder holder;
    final HoroscopeAdapter adapter;

    ItemLongClickListener(HoroscopeViewHolder holder, HoroscopeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
