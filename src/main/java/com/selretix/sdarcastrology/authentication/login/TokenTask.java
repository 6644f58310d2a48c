/*
 * Fetches a GCM instance ID token off the main thread when the login view is created and writes it
 * straight into the fragment's gcmToken, where LoginRequest reads it. doInBackground only forwards
 * to fetchToken. onPostExecute passes the result to onTokenFetched, which does nothing, so the
 * fragment field is the only output that matters.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.selretix.sdarcastrology.R;

import java.io.IOException;

/**
 * Represents an async task that generates the Google Cloud instance ID
 * token used by the login request.
 *
 */
class TokenTask extends AsyncTask {
    final LoginFragment loginFragment;
    TokenTask(LoginFragment loginfragment)
    {
        loginFragment=loginfragment;
    }

    /**
     *It performs the token generation work by generating instanceId and actual
     * token to use to send notifications to the GCM gateway.
     */
    protected String fetchToken(String... params) {
        try {
            // The messaging client is created once per fragment and reused by later tasks.
            if (loginFragment.gcmClient== null) {
                loginFragment.gcmClient = GoogleCloudMessaging.getInstance(loginFragment.getActivity());
            }
            InstanceID instanceId = InstanceID.getInstance(loginFragment.getActivity());
            // Uses the sender ID from resources. On IOException the field keeps its previous
            // value, which is initially empty.
            loginFragment.gcmToken = instanceId.getToken(loginFragment.getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            System.out.println("Token:- "+(loginFragment.gcmToken == null ? "null" : "received"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return loginFragment.gcmToken;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchToken((String[]) params);
    }

    /**
     *Callback method after token is generated.
     */
    @Override
    protected void onPostExecute(Object token) {
        onTokenFetched((String)token);
    }
    /**
     *Called with the generated token; does nothing.
     */
    protected void onTokenFetched(String token)
    {
    }
}
