/*
 * Volley POST request that asks the server for a post's full text.
 * PostDescriptionFragment.fetchDescription sends it when the stored text is shorter than 260
 * characters.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DescriptionFetchRequest extends StringRequest {

    final PostDescriptionFragment fragment;
    final String postId;

    DescriptionFetchRequest(PostDescriptionFragment fragment, int method, String url, Response.Listener responseLister, Response.ErrorListener errorListener, String postId) {

        super(method, url, responseLister, errorListener);

        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    protected Map getParams() {

        // Only the post id is sent; unlike the like requests, no user id is attached.
        Map params = new HashMap();

        params.put("POST_ID", postId);

        return params;
    }
}
