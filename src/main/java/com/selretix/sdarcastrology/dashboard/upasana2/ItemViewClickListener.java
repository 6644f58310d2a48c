/*
 * Click listener for a whole row, with a handler that does nothing; only the name text and the
 * delete icon have their own actions.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.view.View;

class ItemViewClickListener implements View.OnClickListener {
    final UpasanaViewHolder holder;
    final UpasanaAdapter adapter;

    ItemViewClickListener(UpasanaViewHolder holder, UpasanaAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {}
}
