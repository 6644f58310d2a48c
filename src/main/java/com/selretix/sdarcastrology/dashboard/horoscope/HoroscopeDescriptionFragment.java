/*
 * Shows one sign's forecast for a period picked in a spinner. onViewCreated reads the sign from
 * the activity intent's HOROSCOPE_ID, fills title and icon, wires the spinner and requests a
 * banner ad; spinner changes and Retry buttons call loadDescription, which queues a GET whose
 * listeners write into timeView and descriptionView and close the shared progress dialog. The
 * package-visible fields are the state those listeners share with this fragment.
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
import com.selretix.sdarcastrology.constants.HoroscopeUrls;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

public class HoroscopeDescriptionFragment extends Fragment {
    TextView timeView;
    TextView descriptionView;
    /**
     * Sign index kept as a string from the intent and parsed wherever a position is needed.
     */
    String horoscopeId;
    Spinner instanceSpinner;
    Tracker tracker;
    /**
     * Filled by the error and response listeners each time a failure alert is built.
     */
    AlertDialog.Builder alertBuilder;
    AlertDialog alertDialog;
    private ImageView iconView;
    private TextView titleView;

    /**
     * pos indexes the zodiac names and type the base URLs, so both must be in range of those
     * arrays or the lookup throws before a request is sent.
     */
    final void loadDescription(int pos, int type) {
        // When offline only a toast appears and the progress dialog is never shown, so no listener
        // has to close it.
        if (new ConnectivityChecker()
                .isOnline((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))) {
            DashboardActivity.progressDialog.show();
            // The URL is the period's base address followed by the sign's name, for example
            // baseUrls[1] plus zodiacNames[4] for a weekly request on position 4.
            String url = HoroscopeUrls.baseUrls[type] + MenuConstants.zodiacNames[pos];
            StringRequest viaHoroscopeRequest = new StringRequest(
                    0,
                    url,
                    new DescriptionResponseListener(this, type, pos),
                    new DescriptionErrorListener(this, pos)
            );
            // One attempt with a 5000 ms timeout; the 2500 backoff multiplier only matters for
            // further attempts, which zero retries rules out.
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
        return inflater.inflate(R.layout.fragment_horoscope_description, container, false);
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
        tracker.setScreenName("Hroscope Description Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "Chantelli_Antiqua.ttf");
        titleView.setTypeface(tf);
        timeView.setTypeface(tf);
        instanceSpinner.setAdapter(new ArrayAdapter<>(
                getActivity(),
                R.layout.spinner_item,
                MenuConstants.forecastPeriods
        ));
        // Starts on the first entry of forecastPeriods, which is period type 0.
        instanceSpinner.setSelection(0);
        // Written by HoroscopeResponseListener before this fragment was added; a missing extra
        // gives null and the parseInt calls below throw.
        horoscopeId = getActivity().getIntent().getStringExtra("HOROSCOPE_ID");
        titleView.setText(MenuConstants.zodiacNames[Integer.parseInt(horoscopeId)]);
        iconView.setImageResource(MenuConstants.zodiacIcons[Integer.parseInt(horoscopeId)]);
        // The fragment never calls loadDescription itself, so fetches start from this listener or
        // a Retry button.
        instanceSpinner.setOnItemSelectedListener(new DescriptionSpinnerListener(this));
        AdView adView = (AdView) view.findViewById(R.id.adViewHoroscopeDescriptionBanner);
        // Hidden until DescriptionAdListener reports a loaded ad; INVISIBLE keeps the banner's
        // space reserved.
        adView.setVisibility(View.INVISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device_id))
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new DescriptionAdListener(this, adView));
    }
}
