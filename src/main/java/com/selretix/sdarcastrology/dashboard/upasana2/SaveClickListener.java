/*
 * Handles the save button. It submits only when validateInput passes and the device is online;
 * otherwise it leaves the form as it is, with a toast explaining why.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class SaveClickListener implements View.OnClickListener {
    final AddUpasanaFragment fragment;

    SaveClickListener(AddUpasanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.validateInput()) {
            // The reminder is always sent as "0". It is set before submitting because
            // CreateRequest and CreateResponseListener both read this field.
            fragment.reminder = "0";

            if (new ConnectivityChecker().isOnline((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))) {
                fragment.submitUpasana();
            }
            else {
                Toast.makeText(fragment.getActivity(), "Check internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
