/*
 * Shows a static information screen. It inflates its layout and records a screen-view hit with the
 * app's default analytics tracker. It also sets a font loaded from the assets on the title and
 * fills the body from an HTML string resource.
 */
package com.selretix.sdarcastrology.dashboard.navgraha;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class NavgrahaFragment extends Fragment {

    private TextView titleView, textView;

    private Tracker tracker;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navgraha, container, false);
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){

        super.onViewCreated(v,savedInstanceState);

        // The views are looked up here because they exist only after onCreateView has inflated the
        // layout.
        titleView = (TextView)v.findViewById(R.id.tvNavgrahaTitle);
        textView = (TextView)v.findViewById(R.id.tvNavgrahaText);


        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Navgraha Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");

        titleView.setTypeface(tf);

        // Html.fromHtml turns the markup in the resource into styled text, so its tags render
        // instead of appearing literally.
        textView.setText(Html.fromHtml(getActivity().getResources().getString(R.string.navgraha_data)));

    }



}
