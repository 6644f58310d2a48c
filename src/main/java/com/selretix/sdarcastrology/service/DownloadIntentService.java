/*
 * IntentService that runs a fixed chain of four Volley requests, each refreshing one local store
 * from a server response. Each sync method creates its store, then queues its request. The success
 * and error listeners of that request both call the next step, so the order is upasana, posts,
 * likes, my upasana, whether or not a step fails. The listeners read the store fields when the
 * response arrives, so each sync method must assign its field before queuing. The first two
 * requests are GETs and the last two POST a user id.
 */
package com.selretix.sdarcastrology.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.database.PostStore;
import com.selretix.sdarcastrology.database.UpasanaStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;

/**
 * Synchronizes upasana, posts, likes and my upasana data with the server, one request after another.
 */
public class DownloadIntentService extends IntentService{

    PostStore postDatabase;

    LikeStore likesDatabase;

    UpasanaStore upasanaDatabase;

    MyUpasanaStore myUpasanaDatabase;

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    private void syncUpasana(){
        upasanaDatabase = new UpasanaStore(getApplicationContext());

        StringRequest getUpasanaRequest = new StringRequest(0,
                "https://api.example/app/updated/upasana_data.php",
                new UpasanaSyncListener(this),
                new UpasanaErrorListener(this));

        // 5000 ms timeout, no retries, backoff multiplier 1.0: a slow or failed request goes
        // straight to its error listener, which moves the chain on.
        getUpasanaRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

        // All four requests share this tag; AppController uses its own tag only when the tag
        // passed in is empty.
        AppController.getInstance().addToRequestQueue(getUpasanaRequest, "Horoscope and Kundali Guidance by Starpath");
    }

    final void syncPosts(){
        postDatabase = new PostStore(getApplicationContext());

        StringRequest postsRequest = new StringRequest(0,
                "https://api.example/app/updated/post_data.php",
                new PostSyncListener(this),
                new PostErrorListener(this));

        postsRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

        AppController.getInstance().addToRequestQueue(postsRequest, "Horoscope and Kundali Guidance by Starpath");
    }

    final void syncLikes(){
        likesDatabase = new LikeStore(getApplicationContext());

        LikesRequest likesRequest = new LikesRequest(this,
                1, "https://api.example/app/likes_data.php",
                new LikesSyncListener(this),
                new LikesErrorListener(this));

        likesRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

        AppController.getInstance().addToRequestQueue(likesRequest, "Horoscope and Kundali Guidance by Starpath");
    }

    final void syncMyUpasana(){
        myUpasanaDatabase = new MyUpasanaStore(getApplicationContext());

        MyUpasanaRequest myUpasanaRequest = new MyUpasanaRequest(this,
                1, "https://api.example/app/updated/get_my_upasana_data.php",
                new MyUpasanaSyncListener(this),
                new MyUpasanaErrorListener(this));

        myUpasanaRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

        AppController.getInstance().addToRequestQueue(myUpasanaRequest, "Horoscope and Kundali Guidance by Starpath");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only the first step starts here; the rest are triggered from the response callbacks,
        // which Volley delivers after this method has returned.
        syncUpasana();
    }
}
