/*
 * Refetches the second description screen whenever its Today/Yesterday/Tomorrow spinner reports a
 * selection.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;
import android.widget.AdapterView;

class DescriptionTwoSpinnerListener implements AdapterView.OnItemSelectedListener {
    DescriptionTwoSpinnerListener(HoroscopeDescriptionTwoFragment fragmentRef) {
        fragment = fragmentRef;
    }

    final HoroscopeDescriptionTwoFragment fragment;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The sign comes from the parsed horoscopeId and the day from the spinner position, which
        // indexes the fragment's URL suffixes; a null or non-numeric id makes parseInt throw.
        fragment.loadDescription(
                Integer.parseInt(
                        fragment.horoscopeId

                ), fragment.instanceSpinner.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
