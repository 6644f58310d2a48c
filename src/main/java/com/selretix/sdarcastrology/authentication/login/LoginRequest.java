/*
 * POST request for login whose form fields are built from the fragment when Volley asks for the
 * body: the trimmed email and the GCM token captured by TokenTask. Only whether the token is
 * present is logged, never its value.
 */
package com.selretix.sdarcastrology.authentication.login;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest{
    final LoginFragment loginFragment;
    LoginRequest(LoginFragment loginfragment, int method, String url, Response.Listener webServiceResponseListener, Response.ErrorListener errorListener)
    {
        super(method,url,webServiceResponseListener,errorListener);
        loginFragment=loginfragment;
    }
    @Override
    protected Map<String, String> getParams() {
        // Posting params to login url
        Map<String, String> params = new HashMap<String, String>();
        params.put("USER_EMAIL", loginFragment.emailField.getText().toString().trim());
        params.put("GCM_ID", loginFragment.gcmToken.trim());
        System.out.println("in params token - "+(loginFragment.gcmToken.trim().isEmpty() ? "missing" : "present"));
        return params;
    }

}
