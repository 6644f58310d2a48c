/*
 * Click handler for the Rahukaal calendar icon. It opens the fragment's date picker and records an
 * analytics event through the fragment's tracker, which onViewCreated must already have set.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class CalendarClickListener implements View.OnClickListener {

    final RahukaalFragment fragment;

    CalendarClickListener(RahukaalFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onClick(View view) {
        fragment.showDatePicker();
        fragment.tracker.send(new HitBuilders.EventBuilder().setCategory("All Events in App").setAction("New Rahukaal checked").build());
    }
}
