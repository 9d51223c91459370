/*
 * Broadcast receiver with two duties: after a device boot it only re-arms the daily schedule
 * through MainActivity.scheduleDailyAutoStart, and for any other broadcast it is given it checks
 * whether the synced data has gone stale. The staleness check reads the ExportOk flag and the
 * LastSyncdate text from the preferences file named "MainActivity", so both keys must keep those
 * names and the yyyy-MM-dd format. When the flag is set and the last sync is more than a month
 * old, it posts a notification whose tap opens the app's launch activity.
 */
package de.nornera.laenderpunkte;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class AutoStart extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // This line is only reached if the device has just been booted.
            MainActivity.scheduleDailyAutoStart(context);
            // Returning here keeps a boot broadcast from also posting the stale-data notice.
            return;
        }
        notifyIfOutdated(context);
    }

    void notifyIfOutdated(Context context) {
        SharedPreferences app_prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        Calendar today = Calendar.getInstance();
        boolean exportOk = app_prefs.getBoolean("ExportOk", false);
        // A missing date falls back to the epoch text, which is always more than a month old, so
        // an exported state with no recorded date counts as stale.
        String syncString = app_prefs.getString("LastSyncdate", "1970-01-01");
        if (exportOk) {
            Calendar syncDate = new GregorianCalendar(1970, Calendar.JANUARY, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If parsing fails, syncDate keeps its epoch start value, so the notice is shown.
                syncDate.setTime(sdf.parse(syncString));
            }
            catch (Exception parseException) {
                // This line is only reached in the unlikely case that the last synchronization date cannot be parsed.
                parseException.printStackTrace();
            }
            syncDate.add(Calendar.MONTH, 1); // One month after the last sync
            // Example: a sync 40 days ago plus one month lies about ten days in the past, so
            // before(today) holds and the notice is posted; a sync 20 days ago gives a future
            // deadline and nothing is posted.
            if (syncDate.before(today)) {
                Intent updateIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // The current time cast to int gives a request code that changes from call to
                // call.
                PendingIntent updatePendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), updateIntent, 0);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (null == notificationManager) {
                    // This line is reached in the unlikely case that the notification service is not available.
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Create the NotificationChannel
                    NotificationChannel notificationChannel = new NotificationChannel("laenderpunkte_channel", context.getResources().getString(R.string.daten_veraltet), NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                Notification.Builder notificationBuilder = new Notification.Builder(context)
                        .setContentTitle(context.getResources().getString(R.string.daten_veraltet))
                        .setContentText(context.getResources().getString(R.string.auffrischen3))
                        .setContentIntent(updatePendingIntent)
                        .setSmallIcon(R.drawable.not_icon)
                        .setAutoCancel(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // The new features are only available for devices with Android 8 or later
                    notificationBuilder.setChannelId("laenderpunkte_channel");
                    notificationBuilder.setNumber(1);
                }
                // The fixed id 0 makes each new notice replace the previous one instead of
                // stacking.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }
}
