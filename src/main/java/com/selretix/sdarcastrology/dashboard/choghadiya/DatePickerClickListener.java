/*
 * Click handler for the calendar icon. It opens the fragment's date picker, the first step of the
 * date-then-time selection chain, and records a "New Choghadiya checked" event on the fragment's
 * tracker.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

// Show Date picker and Time picker
class DatePickerClickListener implements View.OnClickListener {

    final ChoghadiyaFragment fragment;

    DatePickerClickListener(ChoghadiyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        //  Date picker
        fragment.showDatePicker();

        fragment.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("All Events in App")
                .setAction("New Choghadiya checked")
                .build());
    }
}
