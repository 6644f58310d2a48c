/*
 * Backs the zodiac grid: it inflates one cell per title, sizes and fills each icon, and on a tap
 * asks a server which description screen to open. loadHoroscope shows the shared progress dialog
 * and queues a GET; HoroscopeResponseListener and HoroscopeErrorListener close that dialog and act
 * on the reply.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.squareup.picasso.Picasso;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeViewHolder> {
    public HoroscopeAdapter(Activity activity, String[] titles, int[] iconIds) {
        this.activity = activity;
        this.titles = titles;
        this.iconIds = iconIds;
        metrics = activity.getResources().getDisplayMetrics();
    }

    /**
     * Package-visible so the listeners can reach it for toasts, the intent extra and fragment
     * transactions.
     */
    Activity activity;
    private int[] iconIds;
    private String[] titles;
    private DisplayMetrics metrics;

    final void loadHoroscope(int pos) {
        DashboardActivity.progressDialog.show();
        // Method 0 is Volley's GET; the tapped position travels with the response listener, not in
        // the request itself.
        StringRequest viaHoroscopeRequest = new StringRequest(
                0,
                "http://zenith-astro.example/app/get_horoscope_website.php",
                new HoroscopeResponseListener(this, pos),
                new HoroscopeErrorListener(this)
        );
        // A 5000 ms timeout with zero retries, so a slow server fails after one attempt rather
        // than being asked again.
        viaHoroscopeRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                1f
        ));
        AppController.getInstance().addToRequestQueue(
                viaHoroscopeRequest,
                "Horoscope and Kundali Guidance by Zenith Astro"
        );
    }

    @Override
    public HoroscopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HoroscopeViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public HoroscopeViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.adapter_horoscope,
                parent,
                false
        );
        HoroscopeViewHolder holder = new HoroscopeViewHolder(this, view);
        return holder;
    }

    public void bindHolder(HoroscopeViewHolder holder, int position) {
        // Icon height is a seventh of the screen height by integer division, so a 1920-pixel-tall
        // display gives 274-pixel icons.
        holder.icon.getLayoutParams().height = (metrics.heightPixels / 7);
        holder.title.setText(titles[position]);
        Picasso.with(activity)
                .load(iconIds[position])
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // Counts titles only, so iconIds must be at least as long or bindHolder indexes past its
        // end.
        return titles.length;
    }
}
