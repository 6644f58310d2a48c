/*
 * Holds one grid cell's title and icon and attaches tap and long-press listeners that carry this
 * holder and its adapter, so a tap can look up the cell's current position and start the server
 * lookup.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretix.sdarcastrology.R;

class HoroscopeViewHolder extends RecyclerView.ViewHolder {
    final HoroscopeAdapter adapter;
    ImageView icon;
    TextView title;

    public HoroscopeViewHolder(HoroscopeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = (TextView) itemView.findViewById(R.id.tvAdapterHoroscopeTitle);
        icon = (ImageView) itemView.findViewById(R.id.ivAdapterHoroscopeIcon);
        itemView.setOnClickListener(new ItemClickListener(this, adapter));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter));
    }


}
