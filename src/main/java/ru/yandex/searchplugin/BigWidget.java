/*
 * A 4x4 home screen widget provider that turns system widget broadcasts into background jobs built
 * by BigWidgetJobService, each under a fixed job id. Enabling sets INITIALIZING_STATE, which makes
 * onUpdate skip its refresh job; nothing in this class clears the flag. onUpdate and the two
 * data-expiry broadcasts schedule the same refresh job, resize events pass the new width and
 * height to a job, and disabling cancels the listed job ids.
 */
package ru.yandex.searchplugin;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;


import com.yandex.browser.ComponentsUsage;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TuplesAppKt;

import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.searchplugin.assistant.services.AssistantUserPresentJobService;
import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.JobServiceUtils;
import ru.yandex.searchplugin.zen.widget.ZenSubscriptionsWidget;

public class BigWidget extends ZenSubscriptionsWidget {
    /**
     * Set when the widget is enabled; while true, onUpdate schedules no refresh job. It is public
     * and static, so other classes share and can change it.
     */
    public static final AtomicBoolean INITIALIZING_STATE = new AtomicBoolean(false);
    public static final ServiceAdapterHub WIDGET_ACTIONS_STRATEGY = new ServiceAdapterHub(24);

    public static int getWidgetId(Context context) {
        int[] widgetIds = Device.getWidgetIds(context, BigWidget.class);
        // Returns the first bound widget id, or 0 when the id list is null or empty; hasInstance
        // relies on 0 meaning no widget exists.
        return (widgetIds == null || widgetIds.length == 0) ? 0 : widgetIds[0];
    }

    @Override
    public final String getWidgetSizeParamString() {
        return "4x4";
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // createJob takes a PersistableBundle, so only the two size values are copied out of the
        // plain Bundle; the capacity of 2 matches those two keys.
        PersistableBundle options = new PersistableBundle(2);
        options.putInt("appWidgetMinWidth", newOptions.getInt("appWidgetMinWidth"));
        options.putInt("appWidgetMaxHeight", newOptions.getInt("appWidgetMaxHeight"));
        JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 184231435, options, 0), null);
    }

    public static boolean hasInstance(Context context) {
        return getWidgetId(context) != 0;
    }

    @Override
    public final void onEnabled(Context context) {
        // Set before the superclass runs, so any onUpdate arriving from then on returns early.
        INITIALIZING_STATE.set(true);
        super.onEnabled(context);
        JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 1406777337, null, 0), null);
        AssistantUserPresentJobService.schedule(context, false, null);
    }

    @Override
    public final void onDisabled(Context context) {
        JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 1588031453, null, 0), null);
        super.onDisabled(context);
        // Drop every pending widget job
        JobServiceUtils.cancelJobsAsync(context, 470715487, 184231435, 1588031453, 1406777337, 1164512216, 598735940, 1995347517,
                1944550588);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Usage tracking and the background-launch record happen for every broadcast, before any
        // filtering or early return.
        ComponentsUsage.setComponentsUsed();
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl()
                .trackBackgroundLaunchStatus("BROADCAST_RECEIVER_BigWidget");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Ignore broadcasts whose extras cannot be read
            try {
                // The array read is discarded; the call only checks whether the extras can be
                // unpacked, and a RuntimeException ends handling of this broadcast.
                extras.getIntArray("appWidgetIds");
            } catch (RuntimeException e) {
                new PushException();
                return;
            }
        }
        DebugDataConsumerProxy.getInstance().log("BigWidget.onReceive", intent);
        String action = intent.getAction();
        // Only the two data-expiry actions, built from the package name, e.g. com.example plus
        // ".action.ACTION_DATA_EXPIRED_ALL", skip the superclass; any other action goes to
        // super.onReceive.
        if (!(context.getPackageName() + ".action.ACTION_DATA_EXPIRED_ALL").equals(action)
                && !(context.getPackageName() + ".action.ACTION_DATA_EXPIRED_TRAFFIC").equals(action)) {
            super.onReceive(context, intent);
            return;
        }
        DebugDataConsumerProxy.getInstance().log("BigWidget.onUpdateImpl");
        // Uses the same job id and 500 argument as onUpdate, but is scheduled regardless of
        // INITIALIZING_STATE.
        JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 470715487, null, 500), null);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DebugDataConsumerProxy.getInstance().log("BigWidget.onUpdate", new Object[]{appWidgetIds});
        // While initializing, the update is dropped rather than deferred; nothing here replays it
        // later.
        if (INITIALIZING_STATE.get()) {
            return;
        }
        DebugDataConsumerProxy.getInstance().log("BigWidget.onUpdateImpl");
        JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 470715487, null, 500), null);
    }

    public static void updateRemoteViews(Context context, boolean expiredData) {
        // expiredData picks 0 instead of 500 for the last argument, e.g. true gives 0; this job
        // has its own id, separate from the refresh job used by onUpdate.
        JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 1192077062, null, expiredData ? 0 : 500), null);
    }
}
