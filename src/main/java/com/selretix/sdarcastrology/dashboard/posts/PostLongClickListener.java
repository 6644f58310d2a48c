/*
 * Long-click handler that PostViewHolder attaches to each row. Returning false leaves the long
 * press unconsumed, so Android treats it as not handled.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.view.View;

class PostLongClickListener implements View.OnLongClickListener {

    final PostViewHolder holder;
    final PostListAdapter adapter;

    PostLongClickListener(PostViewHolder holder, PostListAdapter adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }


    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
