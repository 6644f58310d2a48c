/*
 * Robolectric test that plays through the app's start. It turns off close-guard warnings, starts
 * the backend through Host, restores saved preference and database files into the app's data
 * directory, builds the splash activity and follows each activity it launches. The start.do steps
 * then fill in and submit the login or registration form, wait for requests through Host, and
 * print each screen. At the end it waits for pending preference writes and copies the data files
 * back to the state folder for the next run.
 */
package com.selretix.sdarcastrology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selretix.sdarcastrology.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The README's start command: launches the launcher activity as Android would, with the backend
 * stand-in running, and prints each screen it reaches with its visible texts. -Dstart.do takes
 * comma-separated steps: skip, register:EMAIL, login:EMAIL. Preferences and the database are kept
 * in target/start-state between runs unless -Dstart.fresh=true.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Relative to the working directory. Only the shared_prefs and databases folders are kept
     * there.
     */
    private static final File STATE = new File("target/start-state");

    /**
     * The activity being shown. click and type act on it, so show or follow must set it first.
     */
    private Activity screen;

    @Test
    public void start() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false);
        Host.startBackend();
        File data = RuntimeEnvironment.getApplication().getDataDir();
        if (Boolean.getBoolean("start.fresh"))
            delete(STATE);
        // Restored before the splash is built, so the app reads the saved state at start.
        copy(STATE, data);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Host.idle runs with 3000 before follow, giving the splash time to start its next
        // activity.
        Host.idle(3000);
        follow(splash);
        // An empty start.do yields one empty step, which matches no branch.
        for (String step : System.getProperty("start.do", "").split(",")) {
            // Limit 2 keeps any later colon inside the email part. A register or login step
            // without a colon makes parts[1] throw.
            String[] parts = step.trim().split(":", 2);
            if (parts[0].equals("skip")) {
                click(R.id.tvLoginSkip);
                follow(screen);
            } else if (parts[0].equals("register")) {
                click(R.id.tvLoginRegisterHere);
                type(R.id.etRegistrationUserName, "Start User");
                type(R.id.etRegistrationMobileNumber, "9000000000");
                type(R.id.etRegistrationCity, "Pune");
                type(R.id.etRegistrationEmailID, parts[1]);
                click(R.id.btRegistrationSignUp);
                // Waits for the single sign-up request. There is no follow here, so the printed
                // screen is the same activity.
                Host.awaitRequests(1);
                show(screen);
            } else if (parts[0].equals("login")) {
                type(R.id.etLoginEmail, parts[1]);
                click(R.id.btLoginLogin);
                Host.awaitRequests(1);
                show(screen);
                // Login may start another activity, which follow then builds and prints.
                follow(screen);
            }
        }

        // Flushes pending apply() writes so the copied preference files are complete.
        QueuedWork.waitToFinish();
        // The old state is deleted first, so files removed during the run do not come back.
        delete(STATE);
        copy(data, STATE);
    }

    private void follow(Activity from) throws Exception {
        // A short real-time pause before asking which activity was started.
        Thread.sleep(300);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null)
            return;
        // When Host reports started syncs, this waits for four requests before building the next
        // activity.
        if (Host.runStartedSyncs() > 0)
            Host.awaitRequests(4);
        // The intent's component names the class. It is built with that same intent, so its extras
        // are seen.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, next).setup().get();
        show(screen);
    }

    private void click(int id) {
        // Runs pending main-looper tasks so posted work is done before the view is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void show(Activity activity) {
        Host.idle(1500);
        screen = activity;
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // Only the most recent dialog is checked, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   -- dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("   -- toast: " + ShadowToast.getTextOfLatestToast().replace('\n', ' '));
        // Reset, so the next show reports only toasts raised after this point.
        ShadowToast.reset();
    }

    private void print(View view) {
        for (String text : Host.texts(view))
            System.out.println("   " + text.replace('\n', ' '));
    }

    private static void copy(File from, File to) throws IOException {
        for (String dir : new String[]{"shared_prefs", "databases"}) {
            // listFiles returns null when the folder is missing, as on a first run, so that folder
            // is skipped.
            File[] files = new File(from, dir).listFiles();
            if (files == null)
                continue;
            new File(to, dir).mkdirs();
            // REPLACE_EXISTING overwrites files with the same name. Files that exist only in the
            // target are kept.
            for (File file : files)
                Files.copy(file.toPath(), new File(new File(to, dir), file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. For a missing
     * path it does nothing.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }
}
