/*
 * POST string request for the user's own upasana entries; it sends the session's user id as the
 * USER_ID form field.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selretix.sdarcastrology.session.UserSession;

import java.util.HashMap;
import java.util.Map;

class MyUpasanaRequest extends StringRequest{

    final DownloadIntentService service;

    MyUpasanaRequest(DownloadIntentService downloadIntentService, int method, String url,
                     Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.service = downloadIntentService;
    }

    @Override
    protected Map getParams() {
        // A null user id and an empty one are both sent as an empty USER_ID value, so the key is
        // always present.
        Map params = new HashMap();
        if (UserSession.getInstance().getUserId() == null)
            params.put("USER_ID", "");
        else {
            if (UserSession.getInstance().getUserId().equals(""))
                params.put("USER_ID", "");
            else
                params.put("USER_ID", UserSession.getInstance().getUserId());
        }
        return params;
    }
}
