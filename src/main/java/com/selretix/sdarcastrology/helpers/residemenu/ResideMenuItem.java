/*
 * Builds one menu row in code: a horizontal layout with 12 dp padding that holds a 32 dp square
 * icon and a white 18 sp title placed 12 dp after it. The icon and title given to the constructor
 * go through the same setters used later.
 */
package com.selretix.sdarcastrology.helpers.residemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the side menu: an icon followed by its title.
 */
public class ResideMenuItem extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp scales by the display density, so these sizes stay about the same physical size on
        // every screen.
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(dp(32), dp(32)));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // Sp units also follow the user's font size setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(dp(12), 0, 0, 0);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Called after both views exist, because the setters write to them.
        setIcon(icon);
        setTitle(title);
    }

    private int dp(int value) {
        // Example: at density 1.5, dp(12) is 18 px. The cast truncates, so dp(1) at that density
        // is 1.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setIcon(int icon) {
        iconView.setImageResource(icon);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
