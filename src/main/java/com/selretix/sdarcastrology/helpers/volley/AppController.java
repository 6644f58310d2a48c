/*
 * Application subclass that stores itself in a static field when the process starts, so code
 * without a Context can reach one shared Volley request queue and one analytics tracker through
 * getInstance(). Both are created on first use and reused after that. getInstance returns null
 * until onCreate has run. Startup also installs a default typeface from an asset font.
 */
package com.selretix.sdarcastrology.helpers.volley;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.FontSetter;

/**
 * Singleton class for Network Requests
 */

public class AppController extends Application {

    /**
     * Default tag given to requests queued with a null or empty tag.
     */
    public static final String logTag = AppController.class.getSimpleName();

    private RequestQueue requestQueue;

    private Tracker tracker;

    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public void addToRequestQueue(Request req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? logTag : tag);
        getRequestQueue().add(req);
    }

    /**
     * Builds the queue from the application context on the first call, so it outlives any single
     * Activity; later calls return the same queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        FontSetter.setDefaultFont(this, "MONOSPACE", "Cambria.ttf");
    }
}
