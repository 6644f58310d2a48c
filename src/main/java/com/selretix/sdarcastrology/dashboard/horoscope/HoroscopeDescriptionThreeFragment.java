/*
 * Shows one zodiac sign. onViewCreated binds the views, logs a screen view, sets the asset font on
 * the title and time, reads the sign index from the host activity's intent, and fills the title
 * and icon. It then calls loadHoroscope, which starts an RssFeedReader and waits for its fetching
 * flag to fall before putting the text in the description, with DashboardActivity's shared
 * progress dialog shown around the read. Last, it requests a banner ad.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.RssFeedReader;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

public class HoroscopeDescriptionThreeFragment extends Fragment {


    /**
     * These are assigned in onViewCreated, and loadHoroscope writes to them, so they must be bound
     * before it runs.
     */
    private ImageView iconView;
    private TextView descriptionView,titleView,timeView;

    private Tracker tracker;

    /**
     * Kept as the raw extra string and parsed again at each use.
     */
    private String horoscopeId;

    /**
     * Reads today's feed for the sign at index horoscope in MenuConstants.zodiacNames. When
     * offline, only a toast appears and the views keep their current text.
     */
    private void loadHoroscope(int horoscope){
        // isOnline is given the system connectivity service of the host activity.
        ConnectivityChecker checker = new ConnectivityChecker();

        if(checker.isOnline((ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))) {
            // Shown and cancelled only on the online path. The offline branch never shows it.
            DashboardActivity.progressDialog.show();

            // The sign name from zodiacNames is appended to the address, so horoscope must be a
            // valid index there or this throws ArrayIndexOutOfBoundsException.
            RssFeedReader reader = new RssFeedReader("http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=" + MenuConstants.zodiacNames[horoscope]);

            // fetch starts the read on its own thread and returns at once.
            reader.fetch();
            // wait until the feed has been read
            while(reader.fetching);
            // If the read failed, getDescription still returns its initial value, and the
            // description view is set to that.
            System.out.println("sign: " + MenuConstants.zodiacNames[horoscope] + ", desc: " + reader.getDescription());
            // These views are set only after fetching turns false, so getDescription returns the
            // finished read.
            timeView.setText("Today's Horoscope");
            descriptionView.setText(reader.getDescription());
            DashboardActivity.progressDialog.cancel();
        }else{
            Toast.makeText(getActivity(),"Check internet connection",Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself.
       return inflater.inflate(R.layout.fragment_horoscope_description_3, container, false);
    }



    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v,savedInstanceState);

        iconView = (ImageView)v.findViewById(R.id.ivHoroscopeDescriptionIcon);
        descriptionView = (TextView)v.findViewById(R.id.tvHoroscopeDescriptionDescription);
        titleView = (TextView)v.findViewById(R.id.tvHoroscopeDescriptionTitle);
        timeView = (TextView)v.findViewById(R.id.tvHoroscopeDescriptionTime);
        // The tracker comes from the application singleton. The screen name is set before send, so
        // this hit carries that name.
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Hroscope Description Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The font is loaded from assets on every view creation. A missing asset makes
        // createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");

        // Only the title and time get this font. The description keeps the layout's typeface.
        titleView.setTypeface(tf);
        timeView.setTypeface(tf);

        // HOROSCOPE_ID must be a decimal string such as "3" that indexes both zodiacNames and
        // zodiacIcons. A missing or non-numeric extra makes parseInt throw NumberFormatException.
        horoscopeId = getActivity().getIntent().getStringExtra("HOROSCOPE_ID");

        // zodiacNames and zodiacIcons must list the signs in the same order, or the title and icon
        // disagree.
        titleView.setText(MenuConstants.zodiacNames[Integer.parseInt(horoscopeId)]);
        iconView.setImageResource(MenuConstants.zodiacIcons[Integer.parseInt(horoscopeId)]);

        // Runs after the title and icon are set, so those still show when loading is skipped
        // offline.
        loadHoroscope(Integer.parseInt(horoscopeId));

        AdView mAdView = (AdView)v.findViewById(R.id.adViewHoroscopeDescriptionBanner);

        // INVISIBLE keeps the banner's layout space. HoroscopeBannerAdListener reveals it once an
        // ad has loaded.
        mAdView.setVisibility(View.INVISIBLE);

        // The test-device id is read from resources so that the listed device receives test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.admob_test_device_id)).build();

        mAdView.loadAd(adRequest);

        // The listener is given both this fragment and the banner view it acts on.
        mAdView.setAdListener(new HoroscopeBannerAdListener(this,mAdView));

    }

}
