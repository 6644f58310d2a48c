/*
 * Reloads the description whenever the forecast period spinner reports a selection, for the sign
 * whose id the fragment holds.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;
import android.widget.AdapterView;

class DescriptionSpinnerListener implements AdapterView.OnItemSelectedListener {
    DescriptionSpinnerListener(HoroscopeDescriptionFragment fragmentRef) {
        fragment = fragmentRef;
    }

    final HoroscopeDescriptionFragment fragment;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Passes the parsed horoscopeId as the sign and the spinner's current position as the
        // period; a null or non-numeric id makes parseInt throw before any request is made.
        fragment.loadDescription(
                Integer.parseInt(
                        fragment.horoscopeId

                ), fragment.instanceSpinner.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
