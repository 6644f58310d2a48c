/*
 * Handles the Cancel button of the alert shown when a description response cannot be parsed,
 * closing the alert and starting no new request.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class CancelAfterResponseListener implements DialogInterface.OnClickListener {
    final DescriptionResponseListener listener;

    CancelAfterResponseListener(DescriptionResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
