package com.selretix.sdarcastrology.service;

import java.util.HashMap;
import java.util.Map;

class LikesRequest extends com.a.a.a.o {

    final DownloadIntentService service;

    LikesRequest(DownloadIntentService downloadIntentService, int method, String url, com.a.a.x listener, com.a.a.w errorListener) {
        super(method, url, listener, errorListener);
        this.service = downloadIntentService;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();
        if (com.selretix.sdarcastrology.data.UserSession.getInstance().getUserId() == null)
            params.put("USER_ID", "");
        else {
            if (com.selretix.sdarcastrology.data.UserSession.getInstance().getUserId().equals(""))
                params.put("USER_ID", "");
            else
                params.put("USER_ID", com.selretix.sdarcastrology.data.UserSession.getInstance().getUserId());
        }
        return params;
    }
}
