/*
 * Volley request that adds a like for a post from the feed list; PostListAdapter.likePost builds
 * it, and LikeResponseListener or LikeErrorListener handle the reply.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.selretix.sdarcastrology.session.UserSession;

class AddLikeRequest extends StringRequest {

    final PostListAdapter adapter;
    final String postId;

    AddLikeRequest(PostListAdapter adapter, int method, String url, Response.Listener responseLister, Response.ErrorListener errorListener, String postId) {

        super(method, url, responseLister, errorListener);

        this.adapter = adapter;
        this.postId = postId;
    }

    @Override
    protected Map getParams() {

        // The callers pass method 1, which is Volley's POST, so these pairs travel form-encoded in
        // the body. The user id is read from the session when the body is built.
        Map params = new HashMap();

        params.put("USER_ID", UserSession.getInstance().getUserId());
        params.put("POST_ID", postId);

        return params;
    }
}
