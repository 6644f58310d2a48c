/*
 * Volley request that deletes a like from the post list; PostListAdapter.unlikePost builds it with
 * method 1, which is POST, and with its listeners.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class RemoveLikeRequest extends StringRequest {

    final PostListAdapter adapter;
    final String likeId;

    RemoveLikeRequest(PostListAdapter adapter, int method, String url, Response.Listener responseLister, Response.ErrorListener errorListener, String likeId) {

        super(method, url, responseLister, errorListener);

        this.adapter = adapter;
        this.likeId = likeId;
    }

    @Override
    protected Map getParams() {

        // Only the like id is sent; neither the user id nor the post id is included.
        Map params = new HashMap();

        params.put("LIKE_ID", likeId);

        return params;
    }
}
