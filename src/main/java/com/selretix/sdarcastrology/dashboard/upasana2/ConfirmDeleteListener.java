/*
 * Handles the Yes button of the delete confirmation. It closes the dialog, then starts a server
 * delete through the adapter when the device is online, or shows an offline toast otherwise.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    ConfirmDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (new ConnectivityChecker().isOnline((ConnectivityManager) parent.adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE))) {
            // The id sent is the list entry at the position the delete icon was bound with. The
            // same string is removed from the list later if the delete succeeds.
            parent.adapter.deleteUpasana(parent.position, (String) parent.adapter.upasanaJsonList.get(parent.position));
        }
        else {
            Toast.makeText(parent.adapter.activity, "Check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
