/*
 * Attached to a row's delete icon; asks for confirmation in a dialog. The Yes and No listeners
 * hold this object, and through it they reach the adapter and the row position.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final UpasanaAdapter adapter;
    /**
     * The position captured when the row was bound; ConfirmDeleteListener uses it to pick the list
     * entry to delete.
     */
    final int position;

    DeleteClickListener(UpasanaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(adapter.activity).create();
        alertDialog.setTitle("Delete Upasana");
        alertDialog.setMessage("Are you sure to delete this upasana?");

        alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "Yes",
                new ConfirmDeleteListener(DeleteClickListener.this)
        );

        alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "No",
                new CancelDeleteListener(DeleteClickListener.this)
        );

        alertDialog.show();
    }
}
