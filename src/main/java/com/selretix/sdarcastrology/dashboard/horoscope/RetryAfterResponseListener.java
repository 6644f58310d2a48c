/*
 * Retry button for an unparseable description response: requests the stored sign again, using
 * whichever period the spinner shows when tapped, then dismisses the alert.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class RetryAfterResponseListener implements DialogInterface.OnClickListener {
    final DescriptionResponseListener listener;

    RetryAfterResponseListener(DescriptionResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.loadDescription(
                listener.index, listener.fragment.instanceSpinner.getSelectedItemPosition()
        );
        dialog.cancel();
    }
}
