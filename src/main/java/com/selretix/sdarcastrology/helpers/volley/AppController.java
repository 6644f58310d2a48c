package com.selretix.sdarcastrology.helpers.volley;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.FontSetter;

/**
 * Singleton class for Network Requests
 */

public class AppController extends Application {

    public static final String logTag = AppController.class.getSimpleName();

    private com.android.volley.RequestQueue requestQueue;

    private Tracker tracker;

    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public void addToRequestQueue(com.android.volley.Request req, String tag) {
        // passed as Object so that the tag setter is chosen
        req.setTag(TextUtils.isEmpty(tag) ? (Object) logTag : (Object) tag);
        getRequestQueue().add(req);
    }

    public com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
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
