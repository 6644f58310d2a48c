/*
 * Broadcast receiver that turns a reminder alarm into a notification: onReceive picks a fixed
 * message from the ALARM_ID extra, and showNotification posts it with a tap action that opens
 * DashboardActivity. The notification is built three ways by API level. From Lollipop it uses
 * Notification.Builder with big-text style and a colour. From Jelly Bean it is the same without
 * the colour and with the launcher small icon. Below that it uses a NotificationCompat builder.
 * onReceive sets the context field, and showNotification needs it set because every branch reads
 * it.
 */
package com.selretix.sdarcastrology.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

public class ReminderAlarmReciever extends WakefulBroadcastReceiver {

    private NotificationManager notificationManager;

    private Notification.Builder builder;

    private Context context;

    /**
     * Kept between broadcasts on this instance: an ALARM_ID outside 0 to 3 posts whatever message
     * was set before, or an empty string the first time.
     */
    String message = "";

    private int getNotificationIcon() {
        // Lollipop and later use a separate notification drawable for the small icon; earlier
        // versions use the launcher mipmap.
        boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return isLollipop ? R.drawable.ic_notification_launcher : R.mipmap.ic_launcher;
    }

    public void showNotification(int alarmId, String alarmMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(context, DashboardActivity.class);
            // The alarm id is the PendingIntent request code, so each alarm type keeps a distinct
            // PendingIntent; FLAG_UPDATE_CURRENT reuses an existing one with the same code and
            // replaces its extras.
            PendingIntent pending = PendingIntent.getActivity(context, alarmId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri notisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            builder = new Notification.Builder(context);

            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(builder);
            bigTextStyle.bigText(alarmMessage);
            bigTextStyle.setBigContentTitle("Horoscope and Kundali Guidance by Starpath");
            bigTextStyle.setSummaryText("Open Application");

            builder.setStyle(bigTextStyle);
            builder.setContentTitle("Horoscope and Kundali Guidance by Starpath").setContentText(alarmMessage)
                    .setSmallIcon(getNotificationIcon()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setPriority(Notification.PRIORITY_HIGH)
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setSound(notisound);
            builder.setAutoCancel(true);
            builder.setContentIntent(pending);

            // The id is the current time in ms modulo 10000, a value from 0 to 9999, so successive
            // reminders usually stack. Two posted exactly 10 s apart, for example at 1234567 and
            // 1244567, both get 4567, and the second replaces the first.
            int notificationId = (int) (System.currentTimeMillis() % 10000L);

            notificationManager.notify(notificationId, builder.build());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(context, DashboardActivity.class);
            PendingIntent pending = PendingIntent.getActivity(context, alarmId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri notisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            builder = new Notification.Builder(context);

            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(builder);
            bigTextStyle.bigText(alarmMessage);
            bigTextStyle.setBigContentTitle("Horoscope and Kundali Guidance by Starpath");
            bigTextStyle.setSummaryText("Open Application");

            builder.setStyle(bigTextStyle);
            builder.setContentTitle("Horoscope and Kundali Guidance by Starpath").setContentText(alarmMessage)
                    .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setPriority(Notification.PRIORITY_HIGH)
                    .setSound(notisound);
            builder.setAutoCancel(true);
            builder.setContentIntent(pending);

            int notificationId = (int) (System.currentTimeMillis() % 10000L);

            notificationManager.notify(notificationId, builder.build());

        } else {
            // Below Jelly Bean the notification id is the alarm id, so a new reminder of the same
            // type replaces the previous one instead of stacking.
            Intent notificationIntent = new Intent(context, DashboardActivity.class);
            PendingIntent pending = PendingIntent.getActivity(context, alarmId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri notisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle("Horoscope and Kundali Guidance by Starpath")
                    .setContentText(alarmMessage)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setSound(notisound)
                    .setAutoCancel(true)
                    .setContentIntent(pending)
                    .setSmallIcon(R.mipmap.ic_launcher);
            Notification n = builder.getNotification();

            n.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(alarmId, builder.build());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // A missing extra defaults to 0, the daily horoscope message.
        int alarmId = intent.getIntExtra("ALARM_ID", 0);

        switch (alarmId) {
            case 0:
                message = "Check your today's Horoscope in Starpath App!";
                break;
            case 1:
                message = "Check your weekly/monthly Horoscope in Starpath App!";
                break;
            case 2:
                message = "Check the Choghadiya in Starpath App!";
                break;
            case 3:
                message = "Check out today's rahukaal in Starpath App!";
                break;
        }

        showNotification(alarmId, message);
    }
}
