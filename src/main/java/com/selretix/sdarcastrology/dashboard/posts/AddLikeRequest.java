package com.selretix.sdarcastrology.dashboard.posts;

import java.util.HashMap;
import java.util.Map;

import com.a.a.a.o;
import com.a.a.w;
import com.a.a.x;
import com.selretix.sdarcastrology.session.UserSession;

class AddLikeRequest extends o {

    final PostListAdapter adapter;
    final String postId;

    AddLikeRequest(PostListAdapter adapter, int method, String url, x responseLister, w errorListener, String postId) {

        super(method, url, responseLister, errorListener);

        this.adapter = adapter;
        this.postId = postId;
    }

    @Override
    protected Map n() {

        Map params = new HashMap();

        params.put("USER_ID", UserSession.getInstance().getUserId());
        params.put("POST_ID", postId);

        return params;
    }
}
