/*
 * Volley string request that posts the deletion of one profile upasana. The id is fixed at
 * construction, so the body does not depend on later list changes.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DeleteRequest extends StringRequest {
    final UpasanaAdapter adapter;
    final String upasanaId;

    DeleteRequest(
            UpasanaAdapter adapter,
            int method,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            String upasanaId
    ) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.upasanaId = upasanaId;
    }

    // POST parameters of the request
    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap<>();

        // The only parameter is the id taken from the adapter's list entry, sent under
        // MY_UPASANA_ID.
        params.put("MY_UPASANA_ID", upasanaId);

        return params;
    }
}
