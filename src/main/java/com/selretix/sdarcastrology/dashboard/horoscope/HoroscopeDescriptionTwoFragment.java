/*
 * Shows one sign's reading for today, yesterday or tomorrow from a public horoscope API.
 * onViewCreated reads the sign from the intent's HOROSCOPE_ID, sets title, icon and fonts, fills
 * the spinner with instanceNames and requests a banner ad; spinner changes call loadDescription,
 * which queues a GET handled by HoroscopeResponseHandler and HoroscopeErrorHandler while the
 * shared progress dialog is open.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

public class HoroscopeDescriptionTwoFragment extends Fragment {
    /**
     * Labels and URL suffixes are parallel arrays: spinner position 1 shows Yesterday and requests
     * the /yesterday path.
     */
    private String[] instanceNames = new String[]{"Today", "Yesterday", "Tomorrow"};
    private String[] instanceUrlSuffixes = new String[]{"/today", "/yesterday", "/tomorrow"};
    TextView timeView;
    TextView descriptionView;
    String horoscopeId;
    Spinner instanceSpinner;
    AlertDialog.Builder alertBuilder;
    AlertDialog alertDialog;
    private ImageView iconView;
    private TextView titleView;
    private Tracker tracker;

    /**
     * type here is a day offset into instanceUrlSuffixes, so only 0 to 2 are valid; pos indexes
     * zodiacKeys.
     */
    final void loadDescription(int pos, int type) {
        // Offline, only a toast shows and the progress dialog stays closed.
        if (new ConnectivityChecker()
                .isOnline((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))) {
            DashboardActivity.progressDialog.show();
            String suffix = instanceUrlSuffixes[type];
            // The path is the sign's key followed by the day suffix, such as zodiacKeys[pos] then
            // /tomorrow for spinner position 2; the handlers receive the sign position but not the
            // day.
            StringRequest viaHoroscopeRequest = new StringRequest(
                    0,
                    "https://theastrologer-api.herokuapp.com/api/horoscope/"
                            + MenuConstants.zodiacKeys[pos] + suffix,
                    new HoroscopeResponseHandler(this, pos),
                    new HoroscopeErrorHandler(this, pos)
            );
            // One attempt with a 5000 ms timeout; the 2500 multiplier only scales further
            // attempts, and there are none.
            viaHoroscopeRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    2500
            ));
            AppController.getInstance().addToRequestQueue(
                    viaHoroscopeRequest,
                    "Horoscope and Kundali Guidance by Zenith Astro"
            );
        } else {
            Toast.makeText(
                    getActivity(),
                    "Check internet connection",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horoscope_description_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconView = (ImageView) view.findViewById(R.id.ivHoroscopeDescriptionIcon);
        descriptionView = (TextView) view.findViewById(R.id.tvHoroscopeDescriptionDescription);
        titleView = (TextView) view.findViewById(R.id.tvHoroscopeDescriptionTitle);
        timeView = (TextView) view.findViewById(R.id.tvHoroscopeDescriptionTime);
        instanceSpinner = (Spinner) view.findViewById(R.id.spHoroscopeDescriptionInstance);
        tracker = AppController.getInstance().getDefaultTracker();
        // Uses the same screen name as HoroscopeDescriptionFragment, so analytics counts both
        // screens under one name.
        tracker.setScreenName("Hroscope Description Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "Chantelli_Antiqua.ttf");
        titleView.setTypeface(tf);
        timeView.setTypeface(tf);
        instanceSpinner.setAdapter(new ArrayAdapter<>(
                getActivity(),
                R.layout.spinner_item,
                instanceNames
        ));
        // Starts on Today, index 0 of both parallel arrays.
        instanceSpinner.setSelection(0);
        // Set by HoroscopeResponseListener from the tapped grid position; a null or non-numeric
        // value makes parseInt throw.
        horoscopeId = getActivity().getIntent().getStringExtra("HOROSCOPE_ID");
        titleView.setText(MenuConstants.zodiacNames[Integer.parseInt(horoscopeId)]);
        iconView.setImageResource(MenuConstants.zodiacIcons[Integer.parseInt(horoscopeId)]);
        // The fragment never calls loadDescription itself, so loading is driven by this spinner
        // listener.
        instanceSpinner.setOnItemSelectedListener(new DescriptionTwoSpinnerListener(this));
        AdView adView = (AdView) view.findViewById(R.id.adViewHoroscopeDescriptionBanner);
        // Hidden until DescriptionTwoAdListener reports a loaded ad; the space stays reserved
        // meanwhile.
        adView.setVisibility(View.INVISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device_id))
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new DescriptionTwoAdListener(this, adView));
    }
}
