/*
 * Shows a static disclaimer screen: it inflates the layout, reports a screen view to the shared
 * analytics tracker, and applies a bundled font to the title only.
 */
package com.selretix.sdarcastrology.dashboard.disclaimer;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class DisclaimerFragment extends Fragment {
    private TextView titleText, disclaimerText;
    private Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is passed only for layout params; the framework attaches the view.
        return inflater.inflate(R.layout.fragment_disclaimer,container,false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = (TextView) view.findViewById(R.id.tvDisclaimerTitle);
        disclaimerText = (TextView) view.findViewById(R.id.tvPDisclaimerText);

        tracker = AppController.getInstance().getDefaultTracker();
        // The name must be set before send, because the shared tracker tags each later hit with
        // it.
        tracker.setScreenName("Disclaimer Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Typeface mainTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "Chantelli_Antiqua.ttf");

        // The body text keeps the layout's font; disclaimerText is looked up but not changed here.
        titleText.setTypeface(mainTypeface);
    }
}
