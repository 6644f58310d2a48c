/*
 * Starts the server lookup for a tapped grid cell when the device is online, and otherwise only
 * shows a connection toast.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class ItemClickListener implements View.OnClickListener {
    final HoroscopeViewHolder holder;
    final HoroscopeAdapter adapter;

    ItemClickListener(HoroscopeViewHolder holder, HoroscopeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (new ConnectivityChecker().isOnline(
                (ConnectivityManager) holder.adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE)
        )) {
            // getAdapterPosition gives the cell's current index in the adapter, which becomes the
            // sign position passed on to the description screen.
            holder.adapter.loadHoroscope(holder.getAdapterPosition());
        } else {
            Toast.makeText(
                    holder.adapter.activity,
                    "Check internet connection",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
