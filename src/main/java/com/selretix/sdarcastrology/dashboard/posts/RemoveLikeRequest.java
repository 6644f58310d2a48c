package com.selretix.sdarcastrology.dashboard.posts;

import com.a.a.a.o;
import com.a.a.w;
import com.a.a.x;

import java.util.HashMap;
import java.util.Map;

class RemoveLikeRequest extends o {

    final PostListAdapter adapter;
    final String likeId;

    RemoveLikeRequest(PostListAdapter adapter, int method, String url, x responseLister, w errorListener, String likeId) {

        super(method, url, responseLister, errorListener);

        this.adapter = adapter;
        this.likeId = likeId;
    }

    @Override
    protected Map n() {

        Map params = new HashMap();

        params.put("LIKE_ID", likeId);

        return params;
    }
}
