package com.selretix.sdarcastrology.dashboard.posts;

import com.a.a.a.o;
import com.a.a.w;
import com.a.a.x;

import java.util.HashMap;
import java.util.Map;

class DescriptionFetchRequest extends o {

    final PostDescriptionFragment fragment;
    final String postId;

    DescriptionFetchRequest(PostDescriptionFragment fragment, int method, String url, x responseLister, w errorListener, String postId) {

        super(method, url, responseLister, errorListener);

        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    protected Map n() {

        Map params = new HashMap();

        params.put("POST_ID", postId);

        return params;
    }
}
