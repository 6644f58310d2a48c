package com.selretix.sdarcastrology.splash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.session.UserSession;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.service.ReminderAlarmReciever;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen: records a screen view, schedules the daily reminders on first run, then hands off
 * to SplashNavigator after three seconds.
 */
public class SplashActivity extends AppCompatActivity {

    private TextView companyNameView; // Text view for the company name display
    private TextView ownerNameView;// Text view for the owner name display
    private ImageView logoView;// Image view for the logo display
    private DisplayMetrics displayMetrics;// Screen dimensions provider
    /**
     * Static, so the value is shared by all instances and rewritten on every resume.
     */
    public static int postCount = 0;// Post count read from the preferences
    UserStore sessionManager; // Storage interface for user login status
    private SharedPreferences preferences;// Application preferences interface
    private SharedPreferences.Editor editor;// Editor for the application preferences
    private AlarmManager alarmManager;// System alarm manager
    private PendingIntent alarmIntent;
    private Tracker tracker;
    private final Handler handler = new Handler();// Runs the delayed SplashNavigator

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views and services are looked up on every resume, so they are set before the delayed
        // SplashNavigator reads them.
        companyNameView = (TextView) findViewById(R.id.tvSplashCompanyName);
        ownerNameView = (TextView) findViewById(R.id.tvSplashOwnerName);
        logoView = (ImageView) findViewById(R.id.ivSplashLogo);
        sessionManager = new UserStore(this);
        displayMetrics = this.getResources().getDisplayMetrics();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Get the analytics tracker
        tracker = AppController.getInstance().getDefaultTracker();

        tracker.setScreenName("Splash Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Falls back to 0 when the key was never stored, because getPreference defaults to "0".
        // Throws NumberFormatException if a stored value is not an integer.
        postCount = Integer.parseInt(getPreference("POST_COUNT"));

        // Fonts for the display text
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Cambria.ttf");
        companyNameView.setTypeface(myFont);
        ownerNameView.setTypeface(myFont);

        // Adjust the logo height
        logoView.getLayoutParams().height = displayMetrics.heightPixels / 2 - 50;

        // Schedule the daily reminders on the first run
        if (getPreference("FIRST_TIME").equals("0")) {
            // The start is moved a day ahead, then its hour and minute are overwritten, so the
            // first alarm fires tomorrow. Seconds and milliseconds keep the current values.
            // Launched Monday 10:00, this fires Tuesday 07:30 and then every 24 hours.
            scheduleReminder(this, 0, System.currentTimeMillis() + 24 * 60 * 60 * 1000, 7, 30, 24 * 60 * 60 * 1000);
            // Uses a different alarmId from the morning reminder; the same id would replace that
            // alarm instead of adding a second one.
            scheduleReminder(this, 1, System.currentTimeMillis() + 24 * 60 * 60 * 1000, 18, 00, 24 * 60 * 60 * 1000);
        }
        // Perform the next step after three seconds
        handler.postDelayed(new SplashNavigator(this), 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drop the pending step; the next resume posts it again
        handler.removeCallbacksAndMessages(null);
    }

    // Reminder alarm scheduler
    public void scheduleReminder(Context context, int alarmId, long timeInMillis, int hour, int minute, long millisInterval) {
        Intent alarmReceiverIntent = new Intent(context, ReminderAlarmReciever.class);
        alarmReceiverIntent.putExtra("ALARM_ID", alarmId);
        // alarmId is the request code, so each id keeps its own PendingIntent. FLAG_UPDATE_CURRENT
        // updates the extras of an existing one instead of creating a duplicate.
        alarmIntent = PendingIntent.getBroadcast(context, alarmId,
                alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Setting the alarm time of day
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        // Setting the alarm
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), millisInterval, alarmIntent);
    }

    // Set application preference
    public void setPreference(String key, String value) {
        // The editor is created only here, so the first write builds it even though onResume
        // already set preferences.
        if (preferences == null || editor == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            editor = preferences.edit();
        }
        editor.putString(key, value);
        editor.apply();
    }

    // Get application preference
    public String getPreference(String key) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // A missing key reads as "0", which callers treat as first run or zero count.
        return preferences.getString(key, "0");
    }

    // Store the user id in application memory
    final void storeUserId() {
        sessionManager.open();
        JSONObject userJson = sessionManager.getUser();
        sessionManager.close();
        String userId = null;
        try {
            // If USER_ID is absent, the exception is logged and the session user id stays
            // unchanged.
            userId = userJson.getString("USER_ID");
            UserSession.getInstance().setUserId(userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
