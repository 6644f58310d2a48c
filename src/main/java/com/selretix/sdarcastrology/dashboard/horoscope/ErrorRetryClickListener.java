/*
 * Handles the Retry button of the network-error dialog that HoroscopeErrorHandler builds: it
 * requests the horoscope again, then closes the dialog.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class ErrorRetryClickListener implements DialogInterface.OnClickListener {

    final HoroscopeErrorHandler parent;

    ErrorRetryClickListener(HoroscopeErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        // The sign index comes from the failed request's handler, while the spinner position is
        // read at click time.
        parent.fragment.loadDescription(parent.signIndex,parent.fragment.instanceSpinner.getSelectedItemPosition());
        dialog.cancel();
    }

}
