/*
 * Shows one post in full. onViewCreated takes the post id from the activity intent, fills the
 * views from the PostStore JSON, fetches the full text when the stored one is short, sets the
 * heart from LikeStore and loads a banner ad. likePost and unlikePost queue POST requests for
 * DescriptionLikeClickListener, and each request shows the shared DashboardActivity progress
 * dialog that its listeners cancel.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import android.app.Fragment;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.PostStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDescriptionFragment extends Fragment {

    private TextView titleView;
    /**
     * Package-private, like likeIcon and the stores, so the listener classes in this package can
     * update them.
     */
    TextView textView;
    private TextView dateView;
    TextView likesView;
    private ImageView imageView;
    ImageView likeIcon;

    /**
     * Created in onViewCreated; every use opens the store, makes its calls and closes it again.
     */
    PostStore postStore;
    LikeStore likeStore;

    /**
     * Set in onViewCreated; DescriptionLikeClickListener reads it to look up and toggle the like.
     */
    String postId;

    private Tracker tracker;

    public PostDescriptionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_post_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.tvPostDescriptionTitle);
        textView = (TextView) view.findViewById(R.id.tvPostDescriptionText);
        dateView = (TextView) view.findViewById(R.id.tvPostDescriptionDate);
        likesView = (TextView) view.findViewById(R.id.tvPostDescriptionLikes);
        imageView = (ImageView) view.findViewById(R.id.ivPostDescriptionImage);
        likeIcon = (ImageView) view.findViewById(R.id.ivPostDescriptionLike);

        postStore = new PostStore(getActivity());
        likeStore = new LikeStore(getActivity());

        // The image area is a third of the screen height, for example 640 px on a 1920 px screen.
        imageView.getLayoutParams().height = getActivity().getResources().getDisplayMetrics().heightPixels / 3;

        /***Tracker Settings for Analytics***/
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Newsfeed Description Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");
        titleView.setTypeface(typeFace);

        // PostClickListener puts this extra on the intent just before opening the fragment.
        postId = getActivity().getIntent().getStringExtra("POST_ID");

        postStore.open();
        JSONObject post = postStore.getPost(postId);
        postStore.close();

        try {

            titleView.setText(post.getString("POST_TITLE"));
            dateView.setText(post.getString("POST_DATE"));
            likesView.setText(post.getString("POST_TOTAL_LIKES") + " Likes");

            // Type 1 loads POST_MEDIA resized to screen width by a third of the height, which
            // gives 1080 by 640 on a 1080x1920 screen. Type 2 shows only the loading drawable, and
            // any other type hides the image.
            if (post.getString("POST_TYPE").equals("1")) {

                Picasso.with(getActivity()).load(post.getString("POST_MEDIA")).placeholder(R.drawable.loading).error(R.drawable.loading).resize(getActivity().getResources().getDisplayMetrics().widthPixels, getActivity().getResources().getDisplayMetrics().heightPixels / 3).into(imageView);
                imageView.setVisibility(View.VISIBLE);

            } else if (post.getString("POST_TYPE").equals("2")) {

                Picasso.with(getActivity()).load(R.drawable.loading).placeholder(R.drawable.loading).error(R.drawable.loading).into(imageView);
                imageView.setVisibility(View.VISIBLE);

            } else
                imageView.setVisibility(View.GONE);


            // Stored text under 260 characters, for example 150, triggers a server fetch whose
            // listener saves and shows the text; text of 260 or more is shown directly. Offline,
            // short text is not shown at all, only a toast.
            if (post.getString("POST_TEXT").length() < 260) {

                if (new ConnectivityChecker().isOnline((ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE)))
                    fetchDescription(postId);

                else
                    Toast.makeText(getActivity(), "Check internet connection", Toast.LENGTH_SHORT).show();

            } else
                textView.setText(post.getString("POST_TEXT"));

        } catch (JSONException e) {
            // A missing key skips the remaining fields, but the like icon and the ad below are
            // still set up.
            e.printStackTrace();
        }

        likeStore.open();
        if (likeStore.hasLikeForPost(postId))
            likeIcon.setImageResource(R.drawable.ic_like_filled);
        else
            likeIcon.setImageResource(R.drawable.ic_like_empty);
        likeStore.close();

        likeIcon.setOnClickListener(new DescriptionLikeClickListener(this));

        final AdView adView = (AdView) view.findViewById(R.id.adViewPostDescriptionBanner);

        // Hidden until DescriptionAdListener.onAdLoaded shows it; INVISIBLE keeps the banner's
        // space in the layout.
        adView.setVisibility(View.INVISIBLE);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.admob_test_device_id)).build();

        adView.loadAd(adRequest);

        adView.setAdListener(new DescriptionAdListener(this, adView));
    }

    //Fires the description fetch request to volley
    private void fetchDescription(final String postId) {

        // Shown before queueing. DescriptionFetchResponseListener cancels it in finally, and
        // DescriptionFetchErrorListener cancels it on failure.
        DashboardActivity.progressDialog.show();

        // Method 1 is Volley's POST, so the POST_ID param travels in the request body.
        StringRequest descriptionFetchRequest = new DescriptionFetchRequest(this, 1, "http://feed.example/app/updated/get_post_description.php", new DescriptionFetchResponseListener(this, postId), new DescriptionFetchErrorListener(this), postId);

        // A 5000 ms timeout with zero retries and a backoff of 1.0 gives exactly one attempt
        // before the error listener runs.
        descriptionFetchRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

        AppController.getInstance().addToRequestQueue(descriptionFetchRequest, "Horoscope and Kundali Guidance by Example Studio");
    }

    /**
     * Queues removal of the like with this id; the request and both of its listeners are given
     * this fragment.
     */
    final void unlikePost(final String likeId) {

        DashboardActivity.progressDialog.show();

        StringRequest request = new UnlikeRequest(this, 1, "http://feed.example/app/remove_like.php", new DescriptionUnlikeResponseListener(this, likeId), new RequestErrorListener(this), likeId);

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

        AppController.getInstance().addToRequestQueue(request, "Horoscope and Kundali Guidance by Example Studio");
    }

    /**
     * Queues a new like for the post; DescriptionLikeErrorListener cancels the progress dialog if
     * the request fails.
     */
    final void likePost(final String postId) {

        DashboardActivity.progressDialog.show();

        StringRequest request = new DescriptionAddLikeRequest(this, 1, "http://feed.example/app/add_like.php", new DescriptionLikeResponseListener(this, postId), new DescriptionLikeErrorListener(this), postId);

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

        AppController.getInstance().addToRequestQueue(request, "Horoscope and Kundali Guidance by Example Studio");
    }
}
