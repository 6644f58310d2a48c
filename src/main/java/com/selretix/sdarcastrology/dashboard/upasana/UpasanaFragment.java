package com.selretix.sdarcastrology.dashboard.upasana;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.UpasanaStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;

/*** Fragment class for displaying layout for Showing Daily Upasanas of different types in form pf RecyclerViews inside a ViewPager
 */
public class UpasanaFragment extends Fragment {

    private TabLayout tabLayout;            //TabLayout object for fragment_upasana layout file
    private ViewPager viewPager;            //ViewPager object for fragment_upasana layout file
    String[] tabTitles;             //Array of Strings for the TabLayout fragment_upasana
    UpasanaStore database;                  //Object for accessing Upasana SQLite Database
    private Tracker tracker;            //Tracker object of this activity for collecting analytic data


    public UpasanaFragment() {
        // This array sets page order and count. UpasanaPagerAdapter maps positions 0 to 4 to a
        // type by position, so any added or reordered title needs a matching branch there.
        tabTitles = new String[]{"Aarati", "Mantra", "Stotra", "Chalisa", "Pothi"};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upasana, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.tlTabLayout);            //Initializing tabLayout TabLayout
        viewPager = (ViewPager) view.findViewById(R.id.vpTabsViewPager);        //Initializing viewPager ViewPager
        // Shared by every page; UpasanaPagerAdapter opens it through fragment.database when
        // building each page.
        database = new UpasanaStore(getActivity());                            //Initializing Upasana SQLite Database

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Daily Upasana Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());//Setting Screen Name for Analytics

        // Set after database is assigned, since instantiateItem uses fragment.database.
        viewPager.setAdapter(new UpasanaPagerAdapter(this, getActivity()));    //Setting Adapter object of the ViewPager
        tabLayout.setupWithViewPager(viewPager);                                //Setting up ViewPager and TabLayout
        // Handed over only after setupWithViewPager, so DashboardActivity receives the pair
        // already linked.
        DashboardActivity.getInstance().setTabLayout(tabLayout);                //Transfering TabLayout Object to DashboardActivity
        DashboardActivity.getInstance().setViewPager(viewPager);                //Transferring ViewPager object to DashboardActivity
    }
}
