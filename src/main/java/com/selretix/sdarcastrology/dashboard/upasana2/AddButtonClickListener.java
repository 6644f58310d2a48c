/*
 * Opens the add-upasana form when the add control on the profile upasana list is tapped, putting
 * the form into the activity's container.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.app.FragmentTransaction;
import android.view.View;

import com.selretix.sdarcastrology.R;

class AddButtonClickListener implements View.OnClickListener {
    final UserUpasanaFragment fragment;

    AddButtonClickListener(UserUpasanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragment.getActivity().getFragmentManager().beginTransaction();

        // Adding to the back stack lets the back button, and the pop after a successful save,
        // return to the list screen.
        transaction.replace(R.id.container, new AddUpasanaFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
    }
}
