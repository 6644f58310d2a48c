/*
 * Toggles the like on the description screen. When online, it checks LikeStore for the fragment's
 * post and either sends an unlike with the stored like id or a new like with the post id. Offline,
 * it only shows a toast.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class DescriptionLikeClickListener implements View.OnClickListener {

    final PostDescriptionFragment fragment;

    DescriptionLikeClickListener(PostDescriptionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        if (new ConnectivityChecker().isOnline((ConnectivityManager) fragment.getActivity().getSystemService(fragment.getActivity().CONNECTIVITY_SERVICE))) {

            fragment.likeStore.open();
            if (fragment.likeStore.hasLikeForPost(fragment.postId)) {

                String likeId = fragment.likeStore.getLikeId(fragment.postId);

                fragment.unlikePost(likeId);

            } else
                fragment.likePost(fragment.postId);

            // The store is closed before any reply arrives, because the queued request runs
            // asynchronously.
            fragment.likeStore.close();

        } else

            Toast.makeText(fragment.getActivity(), "Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
