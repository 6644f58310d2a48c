package com.selretix.sdarcastrology.dashboard.upasana;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selretix.sdarcastrology.R;

/**
 * Class to store and recycle each Item Rows of the upasana_recyclerview RecyclerView inside the Upasana ViewPager
 */
class UpasanaViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;                     //TextView for showing the Title over item row of the upasana_recyclerview RecyclerView
    /**
     * The listeners reach the activity and the ID list through this reference.
     */
    final UpasanaAdapter adapter;           //UpasanaAdapter object for adapter_upasana RecyclerView

    //Constructor to initialize create View object for the item rows and initialize click and long click listeners for each views
    public UpasanaViewHolder(UpasanaAdapter adapter, final View upasanaView) {
        super(upasanaView);
        this.adapter = adapter;
        this.titleView = (TextView) upasanaView.findViewById(R.id.tvAdapterUpasanaTitle);
        // Listeners are attached once per created view, not per bind. They read the position at
        // click time, so they stay correct after the holder is rebound to another row.
        upasanaView.setOnClickListener(new ItemClickListener(this, adapter));//Click listener for upasana_recyclerview RecyclerView rows
        upasanaView.setOnLongClickListener(new ItemLongClickListener(this, adapter));//long click listener for upasana_recyclerview RecyclerView rows
    }
}
