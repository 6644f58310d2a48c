package com.selretix.sdarcastrology.authentication.login;

import com.a.a.a.o;
import com.a.a.w;
import com.a.a.x;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends o{
    final LoginFragment loginFragment;
    LoginRequest(LoginFragment loginfragment, int method, String url, x webServiceResponseListener, w errorListener)
    {
        super(method,url,webServiceResponseListener,errorListener);
        loginFragment=loginfragment;
    }
    @Override
    protected Map<String, String> n() {
        // Posting params to login url
        Map<String, String> params = new HashMap<String, String>();
        params.put("USER_EMAIL", loginFragment.emailField.getText().toString().trim());
        params.put("GCM_ID", loginFragment.gcmToken.trim());
        System.out.println("in params token - "+(loginFragment.gcmToken.trim().isEmpty() ? "missing" : "present"));
        return params;
    }

}
