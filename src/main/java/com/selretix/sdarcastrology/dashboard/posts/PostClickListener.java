/*
 * Opens a tapped post in full by replacing the container with PostDescriptionFragment. The change
 * is added to the back stack, so Back returns to the list.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.app.FragmentTransaction;
import android.view.View;

import com.selretix.sdarcastrology.R;

class PostClickListener implements View.OnClickListener {

    final PostViewHolder holder;
    final PostListAdapter adapter;

    PostClickListener(PostViewHolder holder, PostListAdapter adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The extra must be set before the commit, because the new fragment reads POST_ID from the
        // intent in onViewCreated.
        holder.adapter.activity.getIntent().putExtra("POST_ID", (String) holder.adapter.posts.get(holder.getAdapterPosition()));

        holder.adapter.activity.getFragmentManager().beginTransaction().replace(R.id.container, new PostDescriptionFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
    }
}
