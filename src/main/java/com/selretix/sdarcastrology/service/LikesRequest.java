package com.selretix.sdarcastrology.service;

import java.util.HashMap;
import java.util.Map;

class LikesRequest extends com.android.volley.toolbox.StringRequest {

    final DownloadIntentService service;

    LikesRequest(DownloadIntentService downloadIntentService, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.service = downloadIntentService;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        if (com.selretix.sdarcastrology.session.UserSession.getInstance().getUserId() == null)
            params.put("USER_ID", "");
        else {
            if (com.selretix.sdarcastrology.session.UserSession.getInstance().getUserId().equals(""))
                params.put("USER_ID", "");
            else
                params.put("USER_ID", com.selretix.sdarcastrology.session.UserSession.getInstance().getUserId());
        }
        return params;
    }
}
