package com.selretix.sdarcastrology.dashboard.upasana2;

import com.a.a.a.o;
import com.a.a.w;
import com.a.a.x;

import java.util.HashMap;
import java.util.Map;

class DeleteRequest extends o {
    final UpasanaAdapter adapter;
    final String upasanaId;

    DeleteRequest(
            UpasanaAdapter adapter,
            int method,
            String url,
            x listener,
            w errorListener,
            String upasanaId
    ) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.upasanaId = upasanaId;
    }

    // POST parameters of the request
    @Override
    protected Map n() {
        Map<String, String> params = new HashMap<>();

        params.put("MY_UPASANA_ID", upasanaId);

        return params;
    }
}
