/*
 * Two checks on an EditText's trimmed text: whether anything remains, and whether it matches
 * Android's email address pattern.
 */
package com.selretix.sdarcastrology.helpers;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks the text of form fields; surrounding spaces are ignored.
 */
public class EmptyFieldChecker {

    public boolean isEmpty(EditText field) {
        return field.getText().toString().trim().isEmpty();
    }

    public boolean isValidEmail(EditText field) {
        // matches requires the whole trimmed text to fit the pattern, so an empty field is not a
        // valid email.
        return Patterns.EMAIL_ADDRESS.matcher(field.getText().toString().trim()).matches();
    }
}
