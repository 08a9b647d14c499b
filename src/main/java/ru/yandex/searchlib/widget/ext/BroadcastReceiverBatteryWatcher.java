/*
 * Keeps one repeating RTC alarm that sends the UPDATE_BATTERY action to WidgetService, driven by
 * screen state changes while mIsRegistered is true. Every schedule and cancel builds the same
 * intent with request code 0, so the PendingIntents match and a cancel removes the alarm set
 * earlier. unregister cancels the alarm unconditionally, then unregisters mBatteryReceiver and
 * clears the flag, after which screen changes are ignored.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;

import yads.BatteryReceiver;

/**
 * Планирует периодическое обновление уровня заряда батареи через {@link WidgetService},
 * пока экран включён, и отменяет его при выключении экрана.
 */
public final class BroadcastReceiverBatteryWatcher implements ScreenWatcher$ScreenStateChangeListener {

    public static final IntentFilter BATTERY_STATUS_INTENT_FILTER;
    public static final IntentFilter BATTERY_CHANGED_INTENT_FILTER;

    static {
        BATTERY_STATUS_INTENT_FILTER = new IntentFilter();
        BATTERY_STATUS_INTENT_FILTER.addAction(Intent.ACTION_POWER_CONNECTED);
        BATTERY_STATUS_INTENT_FILTER.addAction(Intent.ACTION_POWER_DISCONNECTED);
        BATTERY_STATUS_INTENT_FILTER.addAction(Intent.ACTION_BATTERY_LOW);
        BATTERY_STATUS_INTENT_FILTER.addAction(Intent.ACTION_BATTERY_OKAY);

        BATTERY_CHANGED_INTENT_FILTER = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    public final BatteryReceiver mBatteryReceiver = new BatteryReceiver(6);
    public volatile boolean mIsRegistered = false;

    /**
     * The first run is now, then every intervalMillis; RTC alarms do not wake the device. An alarm
     * set with a matching PendingIntent replaces the earlier one, so rescheduling never stacks
     * alarms.
     */
    public static void scheduleBatteryLevelUpdates(final Context context, final long intervalMillis) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        final long firstExecutionTime = System.currentTimeMillis();

        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(context, WidgetService.class)
            .setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY");

        final int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        final PendingIntent pendingIntent = PendingIntent.getService(appContext, 0, intent,
                pendingIntentFlags);
        try {
            alarmManager.setRepeating(AlarmManager.RTC, firstExecutionTime,
                intervalMillis, pendingIntent);
        } catch (SecurityException e) {
            final BackgroundLoggerWrapper logger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            SearchLibCommon.impl().mMetricaLogger.reportError(e.getMessage(), e);
        }
    }

    @Override
    public final void onScreenStateChange(final Context context, final boolean active) {
        if (!mIsRegistered) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        if (active) {
            // Two minutes normally and one minute when the sticky battery broadcast reports
            // charging or full; with no broadcast the two-minute interval stays.
            long intervalMillis = 2 * 60 * 1000;
            final Intent batteryStatus = context.registerReceiver(null, BATTERY_CHANGED_INTENT_FILTER);
            if (batteryStatus != null) {
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                final boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

                if (isCharging) {
                    intervalMillis = 60 * 1000;
                }
            }

            scheduleBatteryLevelUpdates(context, intervalMillis);

            // Besides the alarm, the update action is also started directly through the handler.
            WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.UPDATE_BATTERY");
        } else {
            // Screen off cancels the alarm with a PendingIntent matching the scheduled one and
            // leaves the receiver registration untouched.
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            final Intent intent = new Intent(context, WidgetService.class)
                .setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY");

            final int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            final PendingIntent pendingIntent = PendingIntent.getService(appContext, 0, intent,
                    pendingIntentFlags);
            //noinspection ConstantConditions
            alarmManager.cancel(pendingIntent);
        }
    }

    public final synchronized void unregister(final Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Context appContext = context.getApplicationContext();

        final Intent intent = new Intent(context, WidgetService.class)
            .setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY");

        final int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        final PendingIntent pendingIntent = PendingIntent.getService(appContext, 0, intent,
                flags);
        //noinspection ConstantConditions
        alarmManager.cancel(pendingIntent);

        // The alarm is cancelled even when not registered; only the receiver unregistration
        // depends on the flag, and any exception it throws, e.g. for a receiver never registered
        // with this context, is ignored.
        if (!mIsRegistered) {
            return;
        }
        try {
            appContext.unregisterReceiver(mBatteryReceiver);
        } catch (Exception ignored) {
        }
        // Clearing the flag makes later onScreenStateChange calls return without rescheduling.
        mIsRegistered = false;
    }

}
