/*
 * Handles the Retry button of the bad-response dialog that HoroscopeResponseHandler builds: it
 * requests the horoscope again, then closes the dialog.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class JsonRetryClickListener implements DialogInterface.OnClickListener {

    final HoroscopeResponseHandler parent;

    JsonRetryClickListener(HoroscopeResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        // The sign index comes from the response handler, while the spinner position is read at
        // click time.
        parent.fragment.loadDescription(parent.signIndex,parent.fragment.instanceSpinner.getSelectedItemPosition());
        dialog.cancel();
    }
}
