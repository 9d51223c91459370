/*
 * Tests the reminder chain: starting MainActivity or a boot broadcast schedules a daily wake-up
 * alarm whose PendingIntent goes to AutoStart, which posts the daten_veraltet notification only
 * when an export was made and the last sync is old enough; AutoStartDialog then offers to open the
 * app. MainActivity.alarmScheduled records that the alarm was set in this process, so each test
 * resets it to act as a fresh process. fireAlarm writes ExportOk and LastSyncdate before sending
 * the alarm, as the outcome depends on both.
 */
package de.nornera.laenderpunkte;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static de.nornera.laenderpunkte.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** The daily alarm, the boot receiver, the outdated-data notification and AutoStartDialog. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The alarm is due: its PendingIntent is sent as Android sends it. */
    private void fireAlarm(String lastSync, boolean exportOk) throws PendingIntent.CanceledException {
        prefs(app).edit().putBoolean("ExportOk", exportOk).putString("LastSyncdate", lastSync).commit();
        // peek leaves the alarm scheduled; send delivers its intent and idle lets the receiver
        // run.
        alarms().peekNextScheduledAlarm().operation.send();
        idle();
    }

    private static String daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        // Goes back in calendar days and writes the date in the yyyy-MM-dd form of LastSyncdate.
        date.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    @Test
    public void startSetsDailyAlarmForAutoStartOncePerProcess() {
        MainActivity.alarmScheduled = false; // a new process
        Robolectric.setupActivity(MainActivity.class);
        // getNextScheduledAlarm also takes the alarm off Robolectric's list, so the empty list
        // after the second start shows that it scheduled nothing new.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AutoStart.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void bootSetsTheAlarm() {
        MainActivity.alarmScheduled = false; // a new process after booting
        // The boot broadcast alone sets the alarm, with no activity started.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(AlarmManager.INTERVAL_DAY, alarms().peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void alarmAfterAMonthWithoutSyncNotifies() throws Exception {
        MainActivity.alarmScheduled = false;
        Robolectric.setupActivity(MainActivity.class);
        // 40 days since the last sync with an export done posts one notification, which opens
        // MainActivity when tapped.
        fireAlarm(daysAgo(40), true);

        assertEquals(1, notifications().size());
        Bundle texts = notifications().get(0).extras;
        assertEquals(app.getString(R.string.daten_veraltet), texts.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.auffrischen3), texts.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.not_icon, notifications().get(0).getSmallIcon().getResId());
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void alarmAfterRecentSyncOrWithoutExportPostsNothing() throws Exception {
        MainActivity.alarmScheduled = false;
        Robolectric.setupActivity(MainActivity.class);
        // 20 days is too recent, and 40 days without an export also posts nothing.
        fireAlarm(daysAgo(20), true);
        fireAlarm(daysAgo(40), false);
        assertEquals(0, notifications().size());
    }

    @Test
    public void autoStartDialogOpensAppOrCloses() {
        AutoStartDialog activity = Robolectric.setupActivity(AutoStartDialog.class);
        AlertDialog dialog = dialog();
        assertEquals(app.getString(R.string.daten_veraltet), title(dialog));
        assertEquals(app.getString(R.string.auffrischen2), shadowOf(dialog).getMessage().toString());
        // The positive button opens MainActivity and finishes the dialog activity; the negative
        // one only finishes it.
        press(dialog, BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(AutoStartDialog.class);
        press(dialog(), BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
