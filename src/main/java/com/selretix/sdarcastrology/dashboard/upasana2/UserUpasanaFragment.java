/*
 * Shows the signed-in user's profile upasanas: the user's full name, the number of stored entries
 * and a scrolling list. Everything is read from local stores in onViewCreated, so the screen
 * refreshes each time its view is created again, such as after returning from the add form. The
 * add control opens AddUpasanaFragment, whose successful save writes the new row locally before
 * popping back here.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.session.UserSession;

public class UserUpasanaFragment extends Fragment {

    private TextView titleView, countView, profileNameView;
    private LinearLayout addUpasanaLayout;
    private MyUpasanaStore userDatabase;
    private UserStore profileStore;
    private RecyclerView upasanaList;
    private LinearLayoutManager layoutManager;
    private Tracker tracker;

    public UserUpasanaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_upasna, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Casting views
        titleView = (TextView) view.findViewById(R.id.tvUserUpasanaTitle);
        countView = (TextView) view.findViewById(R.id.tvUserUpasanaCount);
        profileNameView = (TextView) view.findViewById(R.id.tvUserUpasanaProfileName);
        upasanaList = (RecyclerView) view.findViewById(R.id.rvUserUpasana);
        addUpasanaLayout = (LinearLayout) view.findViewById(R.id.llUserUpasanaAddUpasana);

        userDatabase = new MyUpasanaStore(getActivity());
        profileStore = new UserStore(getActivity());
        // A vertical linear layout manager must be set before the adapter so the RecyclerView can
        // lay out its rows.
        layoutManager = new LinearLayoutManager(getActivity());
        upasanaList.setLayoutManager(layoutManager);

        // analytics
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Associated Upasana's Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // setting fonts
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");
        titleView.setTypeface(typeface);

        // populating profile name
        profileStore.open();
        profileNameView.setText(profileStore.getFullName(UserSession.getInstance().getUserId()));
        profileStore.close();

        // populating upasana list & its count
        userDatabase.open();
        // The count and the ids are read in one open session. The adapter holds its own store
        // instance and opens it for each row it binds, so closing here does not affect it.
        countView.setText(String.valueOf(userDatabase.count()));
        upasanaList.setAdapter(new UpasanaAdapter(getActivity(), userDatabase.getAllIds()));
        userDatabase.close();

        // if top add upasana icon is clicked
        addUpasanaLayout.setOnClickListener(new AddButtonClickListener(UserUpasanaFragment.this));
    }
}
