/*
 * Watches the login email field and, after every edit, removes the error shown on the fragment's
 * email layout, so an old message goes away once the text changes.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the email error as soon as the user types.
 */
class EmailTextWatcher implements TextWatcher {
    /**
     * Reads emailLayout from this fragment, so that field must be set before any edit reaches the
     * watcher.
     */
    final LoginFragment loginFragment;

    EmailTextWatcher(LoginFragment loginfragment) {
        loginFragment = loginfragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passing null hides the error text.
        loginFragment.emailLayout.setError(null);
    }
}
