/*
 * Displays the privacy policy from a string resource, rendering its HTML markup, and sets a custom
 * asset font on the title. onCreateView only inflates the layout. onViewCreated runs after the
 * view exists and handles view lookup, analytics screen tracking and the text setup.
 */
package com.selretix.sdarcastrology.dashboard.privacypolicy;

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

public class PrivacyPolicyFragment extends Fragment {

    private TextView titleView;
    private TextView bodyView;

    private Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.tvPrivacyPolicyTitle);
        bodyView = (TextView) view.findViewById(R.id.tvPrivacyPolicyText);

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Privacy Policy Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Loads the font from the app's assets each time the view is created. Only the title gets
        // this font; the body keeps the one from the layout.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");
        titleView.setTypeface(typeface);
        // Html.fromHtml turns tags in the resource string into styled text instead of showing them
        // literally.
        bodyView.setText(Html.fromHtml(getActivity().getResources().getString(R.string.txt_privacy_policy_description)));
    }
}
