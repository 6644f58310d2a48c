/*
 * Closes the fetch-error alert when its Cancel button is pressed, starting no new request; it
 * keeps the error listener it was built from.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class CancelAfterErrorListener implements DialogInterface.OnClickListener {
    final DescriptionErrorListener listener;

    CancelAfterErrorListener(DescriptionErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
