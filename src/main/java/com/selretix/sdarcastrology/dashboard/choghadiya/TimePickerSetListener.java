/*
 * Receives the 24-hour time from the picker and stores the hour and minute on the fragment next to
 * the date already set by DatePickerSetListener. It ignores the seconds and triggers
 * showSelectedDateTime, which builds and displays the chosen moment.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

//  Set Listener to set time selected
class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {

    final ChoghadiyaFragment fragment;

    TimePickerSetListener(ChoghadiyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        fragment.selectedHour = hourOfDay;
        fragment.selectedMinute = minute;

        fragment.showSelectedDateTime();
    }
}
