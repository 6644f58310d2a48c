package com.selretix.sdarcastrology.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.dashboard.posts.PostsFragment;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.service.DownloadIntentService;
import com.selretix.sdarcastrology.service.ReminderAlarmReciever;
import com.selretix.sdarcastrology.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunSchedulesTwoRemindersThenShowsLoginForm() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlarmManager alarmManager = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(2, alarms.size());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        int[][] times = {{7, 30}, {18, 0}};
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            int id = fired.getIntExtra("ALARM_ID", -1);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
            assertEquals(times[id][0], at.get(Calendar.HOUR_OF_DAY));
            assertEquals(times[id][1], at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            assertEquals(ReminderAlarmReciever.class.getName(), fired.getComponent().getClassName());
        }

        Host.idle(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.idle(100);
        AuthenticationActivity auth = Host.next(splash, AuthenticationActivity.class);
        assertEquals("1", preferences().getString("FIRST_TIME", null));
        TextView skip = auth.findViewById(R.id.tvLoginSkip);
        assertEquals("Skip", skip.getText().toString());
        assertTrue(Host.texts(auth.getWindow().getDecorView()).contains("Register here"));

        new ReminderAlarmReciever().onReceive(splash, shadowOf(alarms.get(0).operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void splashPausedBeforeThreeSecondsNavigatesOnceAfterResumingAndNotAtAllWhenLeft() {
        ActivityController<SplashActivity> resumed = Robolectric.buildActivity(SplashActivity.class).setup();
        Host.idle(1000);
        resumed.pause().resume();
        Host.idle(3000);
        Host.next(resumed.get(), AuthenticationActivity.class);
        assertNull(shadowOf(resumed.get()).peekNextStartedActivity());

        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        Host.idle(1000);
        left.pause().stop().destroy();
        Host.idle(3000);
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
    }

    @Test
    public void laterRunRestoresTheUserSyncsAndShowsTheNewPostBadgeUntilTheFeedIsOpened() throws Exception {
        Host.startBackend();
        preferences().edit().putString("FIRST_TIME", "1").putString("LOGIN_STATUS", "1")
                .putString("POST_COUNT", "3").commit();
        UserStore users = new UserStore(RuntimeEnvironment.getApplication());
        users.open();
        users.addUser("1", "Demo User", "demo@example.com", "9876543210", "Pune");
        users.close();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        Host.idle(3000);
        assertEquals("1", UserSession.getInstance().getUserId());
        assertEquals("1", preferences().getString("LOGIN_STATUS", null));
        assertEquals(DownloadIntentService.class.getName(), Host.startedService().getComponent().getClassName());
        DashboardActivity dashboard = Host.next(splash, DashboardActivity.class);
        assertEquals(3, SplashActivity.postCount);
        GridView grid = dashboard.findViewById(R.id.gvHome);
        assertEquals("3", ((TextView) grid.getChildAt(1).findViewById(R.id.tvAdapterHomeCount)).getText().toString());
        assertTrue(grid.getChildAt(1).findViewById(R.id.llAdapterHomeCount).isShown());

        grid.performItemClick(grid.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getFragmentManager().findFragmentById(R.id.container) instanceof PostsFragment);
        assertEquals("0", preferences().getString("POST_COUNT", null));
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        grid = dashboard.findViewById(R.id.gvHome);
        assertTrue(!grid.getChildAt(1).findViewById(R.id.llAdapterHomeCount).isShown());
    }

    @Test
    public void userQueriesCloseTheirCursors() {
        UserStore users = new UserStore(RuntimeEnvironment.getApplication());
        users.open();
        users.addUser("1", "Demo User", "demo@example.com", "9876543210", "Pune");
        int open = ShadowCloseGuard.getErrors().size();
        assertEquals(1, users.count());
        assertEquals("1", users.getUser().optString("USER_ID"));
        assertEquals("Demo User", users.getFullName("1"));
        assertEquals("--", users.getFullName("2"));
        assertEquals(open, ShadowCloseGuard.getErrors().size());
        users.close();
    }

    @Test
    public void laterRunWithoutAUserLogsOutAndOfflineSkipsTheSync() {
        preferences().edit().putString("FIRST_TIME", "1").putString("LOGIN_STATUS", "1").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.goOffline(splash);
        Host.idle(3000);
        assertEquals("0", preferences().getString("LOGIN_STATUS", null));
        Host.next(splash, DashboardActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }
}
