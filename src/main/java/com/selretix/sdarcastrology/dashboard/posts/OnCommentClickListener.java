/*
 * Click handler that PostListAdapter sets on each row's comment icon; its onClick performs no
 * action, so taps are ignored.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.view.View;

class OnCommentClickListener implements View.OnClickListener {

    final PostListAdapter adapter;

    OnCommentClickListener(PostListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
