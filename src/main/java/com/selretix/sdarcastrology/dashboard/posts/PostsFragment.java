/*
 * Shows the stored post ids in a RecyclerView, in the reverse of the store's order, and prepares
 * an interstitial ad that is shown when the fragment is destroyed. onViewCreated does all the
 * setup. It logs a screen view and resets the post counter, both in SplashActivity's static field
 * and in the default shared preferences. It then reads the ids from PostStore between open and
 * close, hands them to PostListAdapter and starts loading the ad. PostsAdListener sets adLoaded
 * when the ad arrives, and onDestroy shows the ad only if that flag is true.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.database.PostStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;

public class PostsFragment extends Fragment {

    private RecyclerView postsView;
    private LinearLayoutManager layoutManager;
    private PostStore postStore;
    private InterstitialAd interstitialAd;

    private Tracker tracker;

    private SharedPreferences preferences;
    private SharedPreferences.Editor prefEditor;

    /**
     * Package-private so PostsAdListener can write it. It stays false if loading never completes,
     * which keeps onDestroy from showing an ad that is not ready.
     */
    boolean adLoaded = false;

    /**
     * Fetches the default preferences and their editor on first use, so this can run before
     * anything else has set them up. apply writes the value without waiting for the disk write to
     * finish.
     */
    public void savePreference(String type, String val) {
        if (preferences == null || prefEditor == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefEditor = preferences.edit();
        }
        prefEditor.putString(type, val);
        prefEditor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_posts, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is shown as the screen goes away, and only after the listener has reported a
        // successful load.
        if (adLoaded)
            interstitialAd.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        postsView = (RecyclerView) view.findViewById(R.id.rvPosts);
        layoutManager = new LinearLayoutManager(getActivity());
        postStore = new PostStore(getActivity());

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Newsfeed Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Resets the post counter in memory and under the POST_COUNT preference each time this
        // view is created.
        SplashActivity.postCount = 0;
        savePreference("POST_COUNT", "0");
        postStore.open();
        // The ids are read into a list and the store is closed before the adapter is built.
        // Reversing puts the last id the store returned first, so [a, b, c] becomes [c, b, a].
        ArrayList<String> postIds = postStore.getAllPostIds();
        Collections.reverse(postIds);
        postStore.close();
        postsView.setLayoutManager(layoutManager);
        postsView.setAdapter(new PostListAdapter(getActivity(), postIds));

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial_posts));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device_id))
                .build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new PostsAdListener(this));
    }
}
