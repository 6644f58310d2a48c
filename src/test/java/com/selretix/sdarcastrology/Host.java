package com.selretix.sdarcastrology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.service.DownloadIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/**
 * Does the host's part in tests: runs the backend stand-in, lets Volley answers arrive on the main
 * looper, runs started services and switches the network off.
 */
public final class Host {

    private Host() {
    }

    public static void startBackend() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        BackendServer.setWebsiteId("1");
    }

    /** Idles the main looper until count more Volley requests have been answered. */
    public static void awaitRequests(int count) {
        RequestCounter counter = new RequestCounter();
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.addRequestFinishedListener(counter);
        long deadline = System.currentTimeMillis() + 15000;
        while (counter.finished < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        queue.removeRequestFinishedListener(counter);
        if (counter.finished < count)
            throw new AssertionError("only " + counter.finished + " of " + count + " requests answered");
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs each DownloadIntentService start that the app asked for, as Android would. */
    public static int runStartedSyncs() {
        Application app = RuntimeEnvironment.getApplication();
        int runs = 0;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (DownloadIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(DownloadIntentService.class, intent).create().handleIntent();
                runs++;
            }
        }
        return runs;
    }

    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static class RequestCounter implements RequestQueue.RequestFinishedListener<Object> {
        int finished;

        @Override
        public void onRequestFinished(Request<Object> request) {
            finished++;
        }
    }
}
