package com.selretix.sdarcastrology.dashboard.upasana;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selretix.sdarcastrology.R;

/**
 * This is the pagerAdapter class for the Upasana ViewPager in the fragment_upasana layout file in the UpasanaFragment class
 */
class UpasanaPagerAdapter extends PagerAdapter {
    /**
     * Gives access to tabTitles and the shared database.
     */
    final UpasanaFragment fragment; //Instance of the outer UpasanaFragment class

    /**
     * Both fields are overwritten by each instantiateItem call, so they refer only to the last
     * page built, not the page on screen.
     */
    private RecyclerView recyclerView;  //Upasana RecyclerView Object for upasana_recyclerview layout file
    private LinearLayoutManager layoutManager; //LinearLayoutManager for upasana_recyclerview layout file
    private Activity activity;

    public UpasanaPagerAdapter(UpasanaFragment fragment, Activity activity) {
        super();
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //Removes view of a Page when not active
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        //Returns total number of Pages to be shown in the ViewPager
        return fragment.tabTitles.length;
    } //Using total length of the tabTitles array

    @Override
    public CharSequence getPageTitle(int position) {
        //Returns page title for each page shown
        //Using title from tabTitles array based on position of the page
        return fragment.tabTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Not attached here because addView below adds it explicitly; attaching twice would throw.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.upasana_recyclerview, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvUpasana);//Upasana RecyclerView Object

        layoutManager = new LinearLayoutManager(fragment.getActivity());//LinearLayoutManager Object

        // getIdsByType below needs the store open.
        fragment.database.open(); //Opening SQLite Database

        UpasanaAdapter adapter; //UpasanaAdapter for recyclerviewLayout
        //New UpasanaAdapter of the adapter_upasana layout

        if (position == 0) {     //Pager position = 0
            // Positions follow tabTitles order. Any position above 3 falls through to the last
            // branch.
            adapter = new UpasanaAdapter(activity, fragment.database.getIdsByType("Aarati"));
            //Showing rows according to 0th Page
        } else if (position == 1) {         //Pager position = 1
            adapter = new UpasanaAdapter(activity, fragment.database.getIdsByType("Mantra"));
            //Showing rows according to 1st Page
        } else if (position == 2) {         //Pager position = 2
            adapter = new UpasanaAdapter(activity, fragment.database.getIdsByType("Strotra"));
            //Showing rows according to 2nd Page
        } else if (position == 3) {         //Pager position = 3
            adapter = new UpasanaAdapter(activity, fragment.database.getIdsByType("Chalisa"));
            //Showing rows according to 3rd Page
        } else {
            adapter = new UpasanaAdapter(activity, fragment.database.getIdsByType("Pothi"));
            //Showing rows according to 4th Page
        }

        recyclerView.setLayoutManager(layoutManager); //Setting layout manager to RecyclerView
        recyclerView.setAdapter(adapter);//Setting Adapter for RecyclerView
        // The page view itself is returned as the page key, which isViewFromObject relies on.
        container.addView(view);        //Adding the inflated page view to the current Container View

        return view;    //Returning the page view
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }  //Checking whether current object is already retained in a View or not

}
