/*
 * Retry button for a failed description request: refetches the same sign, with the period read
 * from the spinner at tap time, then closes the alert.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.content.DialogInterface;

class RetryAfterErrorListener implements DialogInterface.OnClickListener {
    final DescriptionErrorListener listener;

    RetryAfterErrorListener(DescriptionErrorListener listener) {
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
