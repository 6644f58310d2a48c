/*
 * Toggles a like from a row of the post list. When online, it looks up the post at the bound
 * position in LikeStore and calls PostListAdapter.unlikePost with the stored like id, or likePost
 * with the post id. Offline, it shows a toast.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class OnLikeClickListener implements View.OnClickListener {

    final PostListAdapter adapter;
    final PostViewHolder holder;
    /**
     * Position recorded by onBindViewHolder when this listener was attached; it indexes
     * adapter.posts, which holds post id strings.
     */
    final int position;

    OnLikeClickListener(PostListAdapter adapter, int position, PostViewHolder holder) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (new ConnectivityChecker().isOnline((ConnectivityManager) adapter.activity.getSystemService(adapter.activity.CONNECTIVITY_SERVICE))) {

            adapter.likeStore.open();
            if (adapter.likeStore.hasLikeForPost((String) adapter.posts.get(position))) {

                String likeId = adapter.likeStore.getLikeId((String) adapter.posts.get(position));

                adapter.unlikePost(holder, likeId);

            } else
                adapter.likePost(holder, (String) adapter.posts.get(position));

            adapter.likeStore.close();

        } else

            Toast.makeText(adapter.activity, "Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
