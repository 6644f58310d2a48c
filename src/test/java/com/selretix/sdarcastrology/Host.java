package com.selretix.sdarcastrology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.service.DownloadIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;

/**
 * Does the host's part in tests: runs the backend stand-in, lets Volley answers arrive on the main
 * looper, runs started services and switches the network off.
 */
public final class Host {

    /**
     * The queue the counter listens on, compared by identity so that a replaced queue is noticed.
     */
    private static RequestQueue trackedQueue;
    private static RequestCounter counter;
    /**
     * How many finished requests earlier awaitRequests calls have already used up, so each call
     * counts only answers that arrive after it.
     */
    private static int awaited;

    private Host() {
    }

    /**
     * Reset follows start so that state from an earlier test is cleared, and track comes last so
     * the counter sits on the queue the app will use.
     */
    public static void startBackend() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        BackendServer.setWebsiteId("1");
        track();
    }

    /**
     * Idles the main looper until at least count more Volley requests have been answered than
     * the earlier calls waited for, and none is still in flight.
     */
    public static void awaitRequests(int count) {
        track();
        // For example, with awaited at 2 and count 1 the target is 3, and the loop keeps going
        // while fewer than 3 have finished or any queued request is still unfinished.
        int target = awaited + count;
        // A wall-clock cap of 15 seconds makes a lost request fail the test instead of hanging it.
        long deadline = System.currentTimeMillis() + 15000;
        while ((counter.finished < target || counter.queued > counter.finished) && System.currentTimeMillis() < deadline) {
            // Volley delivers answers by posting to the main looper, so idling runs those
            // deliveries; the short sleep gives its network threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        if (counter.finished < target || counter.queued > counter.finished)
            throw new AssertionError((counter.finished - awaited) + " requests answered, " + count + " awaited, "
                    + (counter.queued - counter.finished) + " in flight");
        // Moving awaited to the finished count, not to target, also absorbs any surplus answers,
        // so the next call does not count them again.
        awaited = counter.finished;
    }

    private static void track() {
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // Counts from an old queue mean nothing for a new one, so the counter and awaited both
        // restart at zero.
        if (queue != trackedQueue) {
            trackedQueue = queue;
            counter = new RequestCounter();
            queue.addRequestEventListener(counter);
            awaited = 0;
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs each DownloadIntentService start that the app asked for, as Android would. */
    public static int runStartedSyncs() {
        Application app = RuntimeEnvironment.getApplication();
        int runs = 0;
        // getNextStartedService consumes each start, so the loop drains them all; starts of any
        // other service are dropped without being run.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (DownloadIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // create followed by handleIntent runs the service's work synchronously on the
                // test thread, not on a worker thread.
                Robolectric.buildIntentService(DownloadIntentService.class, intent).create().handleIntent();
                runs++;
            }
        }
        return runs;
    }

    /** Disconnects every network that context's connectivity service reports. */
    /** The next service start, waiting a little for one that the app makes on its own thread. */
    public static Intent startedService() {
        // peekNextStartedService does not consume the start, so a later getNextStartedService
        // still returns it; after 3 seconds the result is null.
        long deadline = System.currentTimeMillis() + 3000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()) == null
                && System.currentTimeMillis() < deadline)
            Thread.yield();
        return intent;
    }

    /** Runs the sync service once, as a start from the app would, and waits for its four steps. */
    public static void sync() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildIntentService(DownloadIntentService.class, new Intent(app, DownloadIntentService.class))
                .create().handleIntent();
        // awaitRequests throws after 15 seconds if fewer than four answers arrived or a request is
        // still in flight.
        awaitRequests(4);
    }

    /**
     * Only the status of each NetworkInfo the manager returns is changed, through its Robolectric
     * shadow.
     */
    public static void goOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo())
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Consumes the next started activity, fails if there is none or it names another class, and
     * otherwise builds that class with the same intent so its extras arrive; setup runs create,
     * start and resume.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Sends a form to the backend stand-in the way the app does, and returns its answer. */
    public static String post(String url, String form) throws IOException {
        // setDoOutput together with writing a body makes HttpURLConnection send a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner answer = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body makes next() throw.
            return answer.useDelimiter("\\A").next();
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not shown, whether through itself or an ancestor, adds nothing, and its
        // children are skipped too.
        if (!view.isShown())
            return texts;
        // Empty texts are left out so that blank labels do not appear in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Listens to the tracked queue; Volley fires these events from its own threads while the test
     * thread reads the fields, hence volatile.
     */
    static class RequestCounter implements RequestQueue.RequestEventListener {
        volatile int queued;
        volatile int finished;

        @Override
        public void onRequestEvent(Request<?> request, int event) {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED)
                queued++;
            else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED)
                finished++;
        }
    }
}
