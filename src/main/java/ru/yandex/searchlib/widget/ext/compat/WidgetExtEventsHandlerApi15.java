/*
 * Routes app-widget lifecycle callbacks by handler type. Type 0 defers to the base handler and
 * also starts the default action on enable. Type 1 keeps the battery update action running only
 * while some widget has the battery element enabled. It stops that action in two ways: it cancels
 * the broadcast alarm and the starter's scheduled action. start and stopAll hand off to the action
 * starter obtained from the context.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;


import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetExtEventsReceiver;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

public final class WidgetExtEventsHandlerApi15 extends WidgetExtEventsHandler {
    // 0: default handler, 1: battery element handler
    public final int mHandlerType;

    /**
     * The value is stored unchecked; any value other than 0 or 1 falls to the default branches,
     * which only call the base handler.
     */
    public WidgetExtEventsHandlerApi15(int i) {
        this.mHandlerType = i;
    }

    @Override
    public void onDeleted(Context context, int[] iArr) {
        switch (this.mHandlerType) {
            case 0:
                super.onDeleted(context, iArr);
                return;
            case 1:
                super.onDeleted(context, iArr);
                // After the base handler runs, the check uses every remaining widget id rather
                // than the deleted ones; if any of them still shows the battery element, battery
                // updates must keep running.
                if (Battery.isElementEnabled(context, WidgetUtils.getAllAppWidgetIds(context))) {
                    return;
                }
                ((AlarmManager) context.getApplicationContext().getSystemService("alarm")).cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, WidgetExtEventsReceiver.class).setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY"), 201326592));
                WidgetExtEventsHandler.getWidgetActionStarter(context);
                // The battery action is cancelled both as an AlarmManager broadcast to the
                // receiver and through the starter's scheduled actions, so neither route leaves it
                // pending.
                WidgetExtEventsHandler.cancelScheduledAction(context, new Intent("ru.yandex.searchlib.widget.UPDATE_BATTERY"));
                return;
            default:
                super.onDeleted(context, iArr);
                return;
        }
    }

    @Override
    public void onDisabled(Context context, Class cls) {
        switch (this.mHandlerType) {
            case 0:
                super.onDisabled(context, cls);
                return;
            case 1:
                // Disabling means no widget of this provider remains, so battery updates are
                // cancelled without checking any ids.
                super.onDisabled(context, cls);
                ((AlarmManager) context.getApplicationContext().getSystemService("alarm")).cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, WidgetExtEventsReceiver.class).setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY"), 201326592));
                WidgetExtEventsHandler.getWidgetActionStarter(context);
                WidgetExtEventsHandler.cancelScheduledAction(context, new Intent("ru.yandex.searchlib.widget.UPDATE_BATTERY"));
                return;
            default:
                super.onDisabled(context, cls);
                return;
        }
    }

    @Override
    public void onEnabled(Context context, Class cls) {
        switch (this.mHandlerType) {
            case 0:
                super.onEnabled(context, cls);
                // A null action starts the starter without naming a specific action.
                WidgetExtEventsHandler.start(context, (String) null);
                return;
            default:
                super.onEnabled(context, cls);
                return;
        }
    }

    @Override
    public void onMyPackageReplaced(Context context, int[] iArr) {
        switch (this.mHandlerType) {
            case 1:
                // Type 1 skips the base handler here, redrawing the given widgets itself and
                // restarting battery updates only if one of these ids has the element enabled.
                WidgetExtEventsHandler.updateWidgets(context, iArr);
                if (Battery.isElementEnabled(context, iArr)) {
                    WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.UPDATE_BATTERY");
                    return;
                }
                return;
            default:
                super.onMyPackageReplaced(context, iArr);
                return;
        }
    }

    @Override
    public void onUpdate(Context context, int[] iArr) {
        switch (this.mHandlerType) {
            case 1:
                // Same sequence as on package replacement: redraw first, then restart battery
                // updates only when the element is enabled.
                WidgetExtEventsHandler.updateWidgets(context, iArr);
                if (Battery.isElementEnabled(context, iArr)) {
                    WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.UPDATE_BATTERY");
                    return;
                }
                return;
            default:
                super.onUpdate(context, iArr);
                return;
        }
    }

    /** Events handlers start actions through the process's action starter. */
    @Override
    public void start(Context context, Intent intent, Runnable runnable) {
        WidgetExtEventsHandler.getWidgetActionStarter(context).start(context, intent, runnable);
    }

    @Override
    public void stopAll(Context context) {
        // Uses the same starter that start obtains from the context.
        WidgetExtEventsHandler.getWidgetActionStarter(context).stopAll(context);
    }
}
