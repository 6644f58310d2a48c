/*
 * RecyclerView adapter for the post feed, where posts holds post id strings. onBindViewHolder
 * reads each post from PostStore and its like state from LikeStore to fill a PostViewHolder.
 * likePost and unlikePost first show the shared DashboardActivity progress dialog, then queue
 * Volley POST requests whose listeners update that holder and the stores and cancel the dialog.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.PostStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostListAdapter extends RecyclerView.Adapter<PostViewHolder> {

    Activity activity;
    /**
     * Post id strings, cast to String wherever they are read; its size is the item count.
     */
    ArrayList posts;
    private DisplayMetrics metrics;
    /**
     * Shared with the response listeners; every user opens and closes a store around its own
     * calls.
     */
    PostStore postStore;
    LikeStore likeStore;


    public PostListAdapter(Activity activity, ArrayList posts) {

        this.activity = activity;
        this.posts = posts;

        metrics = activity.getResources().getDisplayMetrics();

        postStore = new PostStore(activity);
        likeStore = new LikeStore(activity);

    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_post, parent, false);

        return new PostViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {

        // Each image is a third of the screen height, for example 640 px on a 1920 px screen.
        holder.imageView.getLayoutParams().height = metrics.heightPixels / 3;

        postStore.open();
        JSONObject post = postStore.getPost((String) posts.get(position));
        postStore.close();

        try {

            holder.titleView.setText(post.getString("POST_TITLE"));
            holder.dateView.setText(post.getString("POST_DATE"));
            holder.totalLikesView.setText(post.getString("POST_TOTAL_LIKES") + " Likes");

            // If the trimmed text is 250 characters, the row shows the first 200 characters of the
            // untrimmed text plus "..."; texts of 200 or fewer show in full.
            if (post.getString("POST_TEXT").trim().length() > 200)
                holder.textView.setText(post.getString("POST_TEXT").substring(0, 200) + "...");
            else
                holder.textView.setText(post.getString("POST_TEXT"));

            // Type 1 loads POST_MEDIA and type 2 shows only the loading drawable. Any other type
            // hides the image with GONE, so the row collapses.
            if (post.getString("POST_TYPE").equals("1")) {

                Picasso.with(activity).load(post.getString("POST_MEDIA")).placeholder(R.drawable.loading).error(R.drawable.loading).into(holder.imageView);
                holder.imageView.setVisibility(View.VISIBLE);

            } else if (post.getString("POST_TYPE").equals("2")) {

                Picasso.with(activity).load(R.drawable.loading).placeholder(R.drawable.loading).error(R.drawable.loading).into(holder.imageView);
                holder.imageView.setVisibility(View.VISIBLE);

            } else
                holder.imageView.setVisibility(View.GONE);

        } catch (JSONException e) {
            // A missing key skips the remaining fields, but the like icon and listeners are still
            // bound below.
            e.printStackTrace();
        }

        // Set on every bind, because a recycled holder may still show another post's heart.
        likeStore.open();
        if (likeStore.hasLikeForPost((String) posts.get(position)))
            holder.likeIcon.setImageResource(R.drawable.ic_like_filled);
        else
            holder.likeIcon.setImageResource(R.drawable.ic_like_empty);
        likeStore.close();

        // A fresh listener captures this bind's position and holder.
        holder.likeIcon.setOnClickListener(new OnLikeClickListener(this, position, holder));

        holder.commentIcon.setOnClickListener(new OnCommentClickListener(this));
    }

    void unlikePost(final PostViewHolder holder, final String likeId) {

        // Shown before queueing. UnlikeResponseListener cancels it in finally, and
        // UnlikeErrorListener cancels it on failure.
        DashboardActivity.progressDialog.show();

        // Method 1 is Volley's POST. The like id goes out as LIKE_ID and is also handed to
        // UnlikeResponseListener.
        StringRequest request = new RemoveLikeRequest(this, 1, "http://feed.example/app/remove_like.php", new UnlikeResponseListener(this, holder, likeId), new UnlikeErrorListener(this), likeId);

        // One attempt with a 5000 ms timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

        AppController.getInstance().addToRequestQueue(request, "Horoscope and Kundali Guidance by Example Studio");
    }

    final void likePost(final PostViewHolder holder, final String postId) {

        DashboardActivity.progressDialog.show();

        StringRequest request = new AddLikeRequest(this, 1, "http://feed.example/app/add_like.php", new LikeResponseListener(this, holder, postId), new LikeErrorListener(this), postId);

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

        AppController.getInstance().addToRequestQueue(request, "Horoscope and Kundali Guidance by Example Studio");
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}
