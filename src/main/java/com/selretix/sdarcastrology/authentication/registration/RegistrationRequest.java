/*
 * Sends the registration form to the server as form parameters. Volley asks for the request body
 * when it sends the request, so the fragment's four text fields are read then, not when the
 * request is built.
 */
package com.selretix.sdarcastrology.authentication.registration;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class RegistrationRequest extends StringRequest {

    final RegistrationFragment fragment;

    /**
     * Keeps the fragment so getParams can read its text fields at send time.
     */
    RegistrationRequest(RegistrationFragment registrationFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
        this.fragment = registrationFragment;
    }

    // POST parameters of the registration form
    @Override
    protected Map getParams() {
        Map<String, String> registrationMapToSend = new HashMap<>();
        registrationMapToSend.put("USER_EMAIL", fragment.emailField.getText().toString().trim());
        registrationMapToSend.put("USER_FULL_NAME", fragment.userNameField.getText().toString().trim());
        registrationMapToSend.put("USER_MOBILE", fragment.mobileField.getText().toString().trim());
        registrationMapToSend.put("USER_CITY", fragment.cityField.getText().toString().trim());
        return registrationMapToSend;
    }
}
