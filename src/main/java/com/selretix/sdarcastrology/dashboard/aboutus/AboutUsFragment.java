/*
 * Shows the About Us screen. It inflates the layout, finds the owner's name, designation and image
 * views, and reports a screen view to the app's default analytics tracker once the view exists. It
 * then gives both text views a custom font from the assets and sizes the image to half the screen
 * height.
 */
package com.selretix.sdarcastrology.dashboard.aboutus;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class AboutUsFragment extends Fragment {

    private TextView ownerNameTextView, ownerDesignationTextView;
    private ImageView ownerImageView;

    private Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ownerNameTextView = (TextView) view.findViewById(R.id.tvAboutUsOwner);
        ownerDesignationTextView = (TextView) view.findViewById(R.id.tvAboutUsOwnerDesignation);
        ownerImageView = (ImageView) view.findViewById(R.id.ivAboutUsOwner);

        //  Setting up analytics for this screen
        tracker = AppController.getInstance().getDefaultTracker();
        // Set screen name.
        tracker.setScreenName("About us Screen");
        // Send a screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Reads the font file from the app's assets each time the view is created, and both text
        // views below share this one Typeface.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");

        ownerNameTextView.setTypeface(font);
        ownerDesignationTextView.setTypeface(font);

        // Changes the layout params the inflater created so the image is half the display height
        // in pixels, for example 960 on a screen 1920 pixels tall.
        ownerImageView.getLayoutParams().height = getActivity().getResources().getDisplayMetrics().heightPixels / 2;

    }

}
