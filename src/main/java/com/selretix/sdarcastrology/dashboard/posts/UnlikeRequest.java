/*
 * Volley string request that sends a single like id as the LIKE_ID form parameter. Volley reads
 * getParams when it builds the request body.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UnlikeRequest extends StringRequest {

    final PostDescriptionFragment fragment;
    final String likeId;

    UnlikeRequest(PostDescriptionFragment inst, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String lId) {
        super(method, url, listener, errorListener);
        this.fragment = inst;
        this.likeId = lId;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new single-entry map is built each time Volley asks for the body parameters.
        Map<String, String> map = new HashMap();
        map.put("LIKE_ID", likeId);
        return map;
    }
}
