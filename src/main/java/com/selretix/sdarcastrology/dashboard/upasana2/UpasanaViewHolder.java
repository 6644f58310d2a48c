/*
 * Holds the three text views and the delete icon of one list row, so the adapter can fill them
 * without repeated lookups. The row's own click and long-click listeners are attached once, when
 * the holder is created.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretix.sdarcastrology.R;

class UpasanaViewHolder extends RecyclerView.ViewHolder {
    final UpasanaAdapter adapter;
    TextView nameView, timeView, countView;
    ImageView deleteIcon;

    public UpasanaViewHolder(UpasanaAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;

        //casting views
        nameView = (TextView) v.findViewById(R.id.tvAdapterUserUpasanaName);
        timeView = (TextView) v.findViewById(R.id.tvAdapterUserUpasanaTime);
        countView = (TextView) v.findViewById(R.id.tvAdapterUserUpasanaCount);
        deleteIcon = (ImageView) v.findViewById(R.id.ivAdapterUserUpasanaDelete);

        // These row-level listeners are set once per holder, while the adapter replaces the name
        // and icon listeners on every bind.
        v.setOnClickListener(new ItemViewClickListener(UpasanaViewHolder.this, adapter));
        v.setOnLongClickListener(new ItemLongClickListener(UpasanaViewHolder.this, adapter));
    }
}
