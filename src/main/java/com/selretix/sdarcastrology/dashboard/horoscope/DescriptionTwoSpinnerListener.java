package com.selretix.sdarcastrology.dashboard.horoscope;

import android.view.View;

class DescriptionTwoSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    DescriptionTwoSpinnerListener(HoroscopeDescriptionTwoFragment fragmentRef) {
        fragment = fragmentRef;
    }

    final HoroscopeDescriptionTwoFragment fragment;

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Any selection, the first included, requests the stored sign for the currently selected
        // day.
        fragment.loadDescription(
                Integer.parseInt(
                        fragment.horoscopeId

                ), fragment.instanceSpinner.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {

    }
}
