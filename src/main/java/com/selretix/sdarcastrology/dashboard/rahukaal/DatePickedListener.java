/*
 * Copies the date chosen in the Rahukaal picker into the fragment's selected fields, then
 * refreshes the date label and the times shown.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    final RahukaalFragment fragment;

    DatePickedListener(RahukaalFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The fields must all be set before updateDateText reads them. monthOfYear arrives
        // zero-based, as Calendar uses it.
        fragment.selectedDay = dayOfMonth;
        fragment.selectedMonth = monthOfYear;
        fragment.selectedYear = year;
        fragment.updateDateText();
    }
}
