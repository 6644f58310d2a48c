/*
 * Handles the Cancel button of the network-error dialog that HoroscopeErrorHandler builds, closing
 * it without making a new request.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class ErrorCancelClickListener implements DialogInterface.OnClickListener {

    final HoroscopeErrorHandler parent;

    ErrorCancelClickListener(HoroscopeErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.cancel();
    }

}
