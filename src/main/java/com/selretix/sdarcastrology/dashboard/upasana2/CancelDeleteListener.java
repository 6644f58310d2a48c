/*
 * Handles the No button of the delete confirmation by only closing the dialog, leaving the list
 * and both stores untouched.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
