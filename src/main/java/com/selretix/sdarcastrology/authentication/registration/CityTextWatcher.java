/*
 * Watches the registration city field and clears the error on the fragment's city layout after any
 * edit. The before and during callbacks do nothing.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the city error as soon as the user types.
 */
class CityTextWatcher implements TextWatcher {

    final RegistrationFragment fragment;

    CityTextWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every change, deletions included, so the error also clears when the field
        // is emptied. Only a later check can show it again.
        fragment.cityLayout.setError(null);
    }
}
