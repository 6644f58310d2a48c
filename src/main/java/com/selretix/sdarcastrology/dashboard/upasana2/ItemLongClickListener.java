/*
 * Long-press listener for a whole row. Returning false reports the event as not consumed, so a
 * long press has no effect here.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final UpasanaViewHolder holder;
    final UpasanaAdapter adapter;

    ItemLongClickListener(UpasanaViewHolder holder, UpasanaAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
