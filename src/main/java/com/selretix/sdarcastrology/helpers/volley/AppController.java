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

    private com.a.a.t requestQueue;

    private Tracker tracker;

    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public void addToRequestQueue(com.a.a.q req, String tag) {
        // passed as Object so that the tag setter is chosen
        req.a(TextUtils.isEmpty(tag) ? (Object) logTag : (Object) tag);
        getRequestQueue().a(req);
    }

    public com.a.a.t getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.a.a.a.p.a(getApplicationContext());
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
