/*
 * Calls ReminderAlarmReciever directly for each ALARM_ID from 0 to 3 and checks the single
 * notification it posts: the shared title, the message for that id and a content intent that opens
 * DashboardActivity.
 */
package com.selretix.sdarcastrology.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void eachAlarmIdPostsItsMessageThatOpensTheDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Indexed by alarm id: entry 0 is the daily horoscope reminder and entry 3 the Rahukaal
        // reminder.
        String[] messages = {"Check your today's Horoscope in Starpath App!",
                "Check your weekly/monthly Horoscope in Starpath App!",
                "Check the Choghadiya in Starpath App!",
                "Check out today's rahukaal in Starpath App!"};
        for (int alarmId = 0; alarmId < 4; alarmId++) {
            // Clears earlier notifications so each pass sees only the one posted for this id.
            manager.cancelAll();
            new ReminderAlarmReciever().onReceive(context,
                    new Intent(context, ReminderAlarmReciever.class).putExtra("ALARM_ID", alarmId));
            List<Notification> posted = shadowOf(manager).getAllNotifications();
            assertEquals(1, posted.size());
            Notification notification = posted.get(0);
            assertEquals("Horoscope and Kundali Guidance by Starpath", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(messages[alarmId], notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The pending intent's saved intent must target the dashboard, so tapping any reminder
            // opens it.
            assertEquals(DashboardActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
