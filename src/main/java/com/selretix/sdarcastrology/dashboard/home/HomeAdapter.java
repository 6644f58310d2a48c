/*
 * Feeds the home grid: each position i shows icons[i] and titles[i] in a recycled tile that is one
 * fifth of the screen height. Position 1 also shows a badge when SplashActivity.postCount is
 * non-zero. Rows are identified only by position, which the click listener also relies on.
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.splash.SplashActivity;

public class HomeAdapter extends BaseAdapter {
    private String[] titles;
    private int[] icons;
    private Activity activity;
    private DisplayMetrics displayMetrics;
    /**
     * Holds the holder of the row bound most recently; it is reassigned on every getView call.
     */
    private ViewHolder viewHolder = null;

    public HomeAdapter(Activity activity, String[] titles, int[] icons){
        this.titles = titles;
        this.icons = icons;
        this.activity = activity;
        displayMetrics = activity.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        // The count comes from titles, so icons needs at least as many entries or icons[i] throws.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // There is no item object or stable id; callers work with the position alone.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled tile is available, so a new one is inflated and its holder
        // is stored as the tag. Recycled tiles reuse that tag and skip the findViewById lookups.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_home, viewGroup, false);
            viewHolder = new ViewHolder(this);
            viewHolder.iconImage = (ImageView) view.findViewById(R.id.ivAdapterHomeIcon);
            viewHolder.titleText = (TextView) view.findViewById(R.id.tvAdapterHomeTitle);
            viewHolder.countText = (TextView) view.findViewById(R.id.tvAdapterHomeCount);
            viewHolder.countLayout = (LinearLayout) view.findViewById(R.id.llAdapterHomeCount);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // This is set on every bind, so recycled tiles get the same height too; for example, 1920
        // px tall gives 384 px per tile.
        view.getLayoutParams().height = displayMetrics.heightPixels/5;

        // Only the second tile shows the post count badge
        if(SplashActivity.postCount != 0 && i == 1){
            viewHolder.countLayout.setVisibility(View.VISIBLE);
            viewHolder.countText.setText(String.valueOf(SplashActivity.postCount));
        }
        else
            viewHolder.countLayout.setVisibility(View.GONE);

        viewHolder.iconImage.setImageResource(icons[i]);
        viewHolder.titleText.setText(titles[i]);

        return view;
    }
}
