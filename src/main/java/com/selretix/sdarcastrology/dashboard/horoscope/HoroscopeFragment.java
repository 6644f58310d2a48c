/*
 * Shows the zodiac signs as a three-column grid through HoroscopeAdapter and preloads a
 * full-screen interstitial ad. InterstitialAdListener sets adLoaded when the ad arrives, and
 * onDestroy shows the ad only in that case, so it appears as the user leaves this screen.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class HoroscopeFragment extends Fragment {
    /**
     * Written by InterstitialAdListener; stays false if the ad never loads, which keeps onDestroy
     * from calling show.
     */
    boolean adLoaded = false;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private Tracker tracker;
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horoscope, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvHoroscope);
        // Three cells per row; the row count grows with the number of zodiac names.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Horoscope Names Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        recyclerView.setLayoutManager(layoutManager);
        // Names and icons come from parallel arrays, matched by index in the adapter.
        recyclerView.setAdapter(new HoroscopeAdapter(
                getActivity(),
                MenuConstants.zodiacNames,
                MenuConstants.zodiacIcons
        ));

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial_horoscope));
        AdRequest intAdRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device_id))
                .build();
        interstitialAd.loadAd(intAdRequest);
        interstitialAd.setAdListener(new InterstitialAdListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the interstitial opens as this fragment is torn down.
        if (adLoaded) {
            interstitialAd.show();
        }
    }

}
