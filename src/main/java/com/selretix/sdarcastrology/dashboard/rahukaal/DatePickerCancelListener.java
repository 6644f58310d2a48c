/*
 * Cancel listener for the Rahukaal date picker. Cancelling leaves the fragment's selected date and
 * displayed times unchanged.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnCancelListener {

    final RahukaalFragment fragment;

    DatePickerCancelListener(RahukaalFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Nothing to do when the picker is dismissed.
    }
}
