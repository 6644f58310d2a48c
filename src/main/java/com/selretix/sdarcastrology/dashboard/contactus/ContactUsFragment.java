/*
 * Shows a static contact screen: the layout is inflated first, then its three text views are
 * bound, a screen view is reported to the shared analytics tracker, a bundled font is applied to
 * the name and designation, and phone numbers in the mobile text become tappable links.
 */
package com.selretix.sdarcastrology.dashboard.contactus;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class ContactUsFragment extends Fragment {
    private TextView ownerNameText, ownerDesignationText, mobileText;
    private Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact_us,container,false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ownerNameText = (TextView) view.findViewById(R.id.tvContactUsOwnerName);
        ownerDesignationText = (TextView) view.findViewById(R.id.tvContactUsOwnerDesignation);
        mobileText = (TextView) view.findViewById(R.id.tvContactUsMobile);

        tracker = AppController.getInstance().getDefaultTracker();
        // The screen name stays set on the shared tracker, so it must be set before send for this
        // hit to carry it.
        tracker.setScreenName("Contact us Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The font file must exist in the app's assets, since it is loaded again each time the
        // view is created.
        Typeface mainTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "Chantelli_Antiqua.ttf");

        ownerNameText.setTypeface(mainTypeface);
        ownerDesignationText.setTypeface(mainTypeface);
        // Linkify scans the text the layout already holds, and only phone-number patterns become
        // dial links.
        Linkify.addLinks(mobileText, Linkify.PHONE_NUMBERS);
    }
}
