/*
 * Handles the Cancel button of the bad-response dialog that HoroscopeResponseHandler builds,
 * closing it without making a new request.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class JsonCancelClickListener implements DialogInterface.OnClickListener {

    final HoroscopeResponseHandler parent;

    JsonCancelClickListener(HoroscopeResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.cancel();
    }

}
