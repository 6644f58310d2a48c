package com.selretix.sdarcastrology.dashboard.choghadiya;

import android.content.DialogInterface;

//  Listener to set on cancel
class DatePickerCancelListener implements DialogInterface.OnCancelListener {

    final ChoghadiyaFragment fragment;

    DatePickerCancelListener(ChoghadiyaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling leaves the shown Choghadiya and the stored selection unchanged.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        //  Nothing to be done at the moment
    }
}
