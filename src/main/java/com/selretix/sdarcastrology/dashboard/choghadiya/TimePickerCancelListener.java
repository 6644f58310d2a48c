/*
 * Cancel listener for the time picker. It does nothing, so cancelling leaves the displayed slot
 * unchanged.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import android.content.DialogInterface;

//  Listener to set on cancel
class TimePickerCancelListener implements DialogInterface.OnCancelListener {

    final ChoghadiyaFragment fragment;

    TimePickerCancelListener(ChoghadiyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        //  Not needed now
    }
}
