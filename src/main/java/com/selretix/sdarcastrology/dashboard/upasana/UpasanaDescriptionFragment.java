package com.selretix.sdarcastrology.dashboard.upasana;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.UpasanaStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment class for Containing layout and functionality for showing descriptions of upasanas
 */
public class UpasanaDescriptionFragment extends Fragment {

    TextView descriptionView;               //TextView for Showing Upasana Description
    private TextView titleView;             //TextView for Showing Upasana Name
    private String upasanaId;               //upasanaId of the Upasana being clicked
    UpasanaStore database;                  //Object for accessing Upasana SQLite Database
    private Tracker tracker;            //Tracker object of this activity for collecting analytic data

    /**
     * The system recreates fragments through this constructor, so the ID comes from the activity
     * Intent instead of constructor arguments.
     */
    public UpasanaDescriptionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upasana_description, container, false);
    }

    @Override
    public void onDestroy() {
        // Cleared only in onDestroy, not onDestroyView, so the flag stays set while this fragment
        // exists, even after its view is gone. onViewCreated sets it again each time the view is
        // rebuilt.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //Again Enabling Screen Timeout
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        descriptionView = (TextView) view.findViewById(R.id.tvUpasanaDescriptionDescription); //Initializing Description TextView
        titleView = (TextView) view.findViewById(R.id.tvUpasanaDescriptionTitle);       //Initializing Title TextView
        database = new UpasanaStore(getActivity());                            //Initializing Upasana SQLite Database

        // The flag belongs to the activity window, so it holds for every screen of that activity
        // until onDestroy here clears it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //Disable Screen Timeout;

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Daily Uupasana Description Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("All Events in App")
                .setAction("Upasana Read by user")
                .build());//Sending screen view and event for Analytics

        /*
         * Creating a Typeface using the specified asset and applying it to the Title TextView
        */
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");
        titleView.setTypeface(typeFace);

        // The value comes from ItemClickListener, which must put it on the Intent before this
        // fragment is created.
        upasanaId = getActivity().getIntent().getStringExtra("UPASANA_ID"); //Getting upasanaId from parent activity Intent object
        // Same open, read, close pattern as UpasanaAdapter; the store is not left open.
        database.open();                     //Opening SQLite Database
        JSONObject upasana = database.getUpasana(upasanaId);  //Getting Upasana to show description of
        database.close();                    //Closing SQLite Database
        try {
            titleView.setText(upasana.getString("UPASANA_NAME"));   //Setting title of Upasana
            // "0" marks a description not stored yet. Any other value, including an empty one, is
            // shown as it is. After a successful fetch, DescriptionResponseListener stores the
            // text, so later openings skip the network.
            if (upasana.getString("UPASANA_DESCRIPTION").equals("0")) {    //Fetching Upasana description from server if not in SQLite Database
                //Connectivity Checker
                ConnectivityChecker checker = new ConnectivityChecker();
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // When offline, the title is shown, the description stays empty and nothing
                // retries until the fragment is opened again.
                if (checker.isOnline(connectivityManager)) {    //Internet is available
                    loadDescription(upasanaId);
                } else {//Internet is not available
                    Toast.makeText(getActivity(), "Check internet connection", Toast.LENGTH_SHORT).show();
                }

            }
            else    //Upasana description found in SQLite Database
                descriptionView.setText(upasana.getString("UPASANA_DESCRIPTION"));    //Setting Upasana Description
        } catch (JSONException e) {
            // The try covers only the text, so the banner below still loads after a JSON error.
            e.printStackTrace();
        }

        //AdMob Banner View initialization
        AdView bannerAdView = (AdView) view.findViewById(R.id.adViewUpasanaDescriptionBanner);
        // Kept INVISIBLE until DescriptionAdListener.onAdLoaded runs; INVISIBLE keeps the banner's
        // layout space, so with no ad that area stays blank.
        bannerAdView.setVisibility(View.INVISIBLE);
        //Building an Ad Request with all added Test Device ID specified by resource id injection
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.admob_test_device_id)).build();
        //Loading the ad into the AdView
        bannerAdView.loadAd(adRequest);
        //Setting Ad Listener for AdView
        bannerAdView.setAdListener(new DescriptionAdListener(this, bannerAdView));
    }

    /**
     * Shows the shared dialog; DescriptionResponseListener or DescriptionErrorListener cancels it,
     * whichever one runs.
     */
    private void loadDescription(final String upasanaId) {
        //displaying progress dialog until requested action is completed
        DashboardActivity.progressDialog.show();

        //Volley POST request for loading description of given upasanaId
        UpasanaDescriptionRequest myVolleyRequest =
                new UpasanaDescriptionRequest(this, 1, "http://api.example/app/updated/get_upasana_description.php",
                        new DescriptionResponseListener(this, upasanaId),
                        new DescriptionErrorListener(this), upasanaId);
        //Retry policy: 5000 ms timeout, no retries, backoff multiplier 1
        myVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        AppController.getInstance().addToRequestQueue(myVolleyRequest, "Horoscope and Kundali Guidance by Example Astro");
    }
}
