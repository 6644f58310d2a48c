/*
 * Receives the date chosen in the picker and stores the day, zero-based month and year in the
 * fragment's package-private fields. It then opens the time picker so the selection continues.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

//  Listener to set the date when click Ok
class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {

    final ChoghadiyaFragment fragment;

    DatePickerSetListener(ChoghadiyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        fragment.selectedDay = dayOfMonth;
        fragment.selectedMonth = monthOfYear;
        fragment.selectedYear = year;

        //  Now load time picking
        fragment.showTimePicker();
    }
}
