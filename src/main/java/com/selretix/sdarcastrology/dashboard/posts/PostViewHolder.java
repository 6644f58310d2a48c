/*
 * Holds the views of one feed row and wires the row's own click handlers once, at creation. A tap
 * opens the post through PostClickListener, and a long press goes to PostLongClickListener.
 * PostListAdapter fills the views and sets the like and comment listeners on each bind, since
 * those depend on the bound position.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretix.sdarcastrology.R;

class PostViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView dateView;
    TextView textView;
    private TextView readMoreView;
    ImageView imageView;
    ImageView likeIcon;
    ImageView commentIcon;
    TextView totalLikesView;

    /**
     * Kept so that PostClickListener can reach the activity and the post list through
     * holder.adapter.
     */
    final PostListAdapter adapter;

    public PostViewHolder(PostListAdapter adapter, View itemView) {

        super(itemView);

        this.adapter = adapter;

        titleView = (TextView) itemView.findViewById(R.id.tvAdapterPostTitle);
        dateView = (TextView) itemView.findViewById(R.id.tvAdapterPostDate);
        textView = (TextView) itemView.findViewById(R.id.tvAdapterPostText);
        readMoreView = (TextView) itemView.findViewById(R.id.tvAdapterPostReadMore);
        imageView = (ImageView) itemView.findViewById(R.id.ivAdapterPostImage);
        likeIcon = (ImageView) itemView.findViewById(R.id.ivAdapterPostLike);
        commentIcon = (ImageView) itemView.findViewById(R.id.ivAdapterPostComment);
        totalLikesView = (TextView) itemView.findViewById(R.id.tvAdapterPostTotalLikes);

        itemView.setOnClickListener(new PostClickListener(this, adapter));
        itemView.setOnLongClickListener(new PostLongClickListener(this, adapter));

    }
}
