package com.selretix.sdarcastrology.dashboard.upasana;

import android.view.View;

/*** LongClickListener class for RecyclerView Item Rows
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final UpasanaViewHolder holder;  //UpasanaViewHolder for the item view being clicked
    final UpasanaAdapter adapter;    //UpasanaAdapter object for adapter_upasana RecyclerView

    //Constructor to initialize holder and set adapter object
    ItemLongClickListener(UpasanaViewHolder viewHolder, final UpasanaAdapter adapter) {
        holder = viewHolder;
        this.adapter = adapter;
    }


    @Override
    public boolean onLongClick(View v) {  //When an item is clicked for a long on the upasana_recyclerview RecyclerView
        // Returning false leaves the long press unconsumed, so on release the row's
        // ItemClickListener still runs.
        return false;
    }
}
