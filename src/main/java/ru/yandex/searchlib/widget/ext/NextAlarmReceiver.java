/*
 * Reacts to the system broadcast sent when the next scheduled alarm clock changes by starting the
 * widget events handler with a time-update action, so the widget can refresh its displayed time.
 */
package ru.yandex.searchlib.widget.ext;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yandex.browser.ComponentsUsage;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;

/**
 * Limited to Lollipop because ACTION_NEXT_ALARM_CLOCK_CHANGED exists only from API 21.
 */
@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class NextAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.logStart(intent, "NextAlarmReceiver", "onReceive");
        // The null check and action match let other broadcasts delivered here pass without
        // triggering an update.
        if (intent != null && AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED.equals(intent.getAction())) {
            WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.UPDATE_TIME");
        }
    }
}
