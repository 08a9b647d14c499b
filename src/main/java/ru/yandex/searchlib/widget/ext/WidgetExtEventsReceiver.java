/*
 * Receives informer and widget broadcasts and turns each recognised action into work for a
 * WidgetExtEventsHandler, which is created lazily on first use and then reused by this receiver
 * instance. Informer update start, finish and cancel actions and the battery action are forwarded
 * to the handler's start method under widget-side action names. A request to update one widget's
 * informers runs asynchronously through goAsync and the handler's widget action starter. A
 * standby-bucket action may bring up LaunchActivity, and null intents, null actions and unknown
 * actions do nothing after the usage mark and start log.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.ComponentsUsage;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandlerApi15;

public class WidgetExtEventsReceiver extends BroadcastReceiver {
    /**
     * Filled lazily by getWidgetExtEventsHandler and kept for the life of this receiver object;
     * read it through that method, since the field itself may still be null.
     */
    @Nullable public WidgetExtEventsHandler mWidgetExtEventsHandler;

    /**
     * Gets WidgetExtEventsHandler.
     * @param context Context
     * @return WidgetExtEventsHandler
     */
    @NonNull
    public final WidgetExtEventsHandler getWidgetExtEventsHandler(@NonNull final Context context) {
        if (mWidgetExtEventsHandler == null) {
            // Both branches build the same handler type and differ only in the constructor
            // argument: 1 when Utils.isJobSchedulerCompatible reports true, 0 otherwise. The
            // choice is made once, on the first call, and is not re-evaluated.
            mWidgetExtEventsHandler = Utils.isJobSchedulerCompatible(context)
                    ? new WidgetExtEventsHandlerApi15(1)
                    : new WidgetExtEventsHandlerApi15(0);
        }
        return mWidgetExtEventsHandler;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Usage is marked and the start is logged before the intent is checked, so null or unknown
        // intents are still recorded.
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.logStart(intent, "WidgetExtEventsReceiver", "onReceive");
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                // The three informer actions are renamed from the informers namespace to the
                // widget namespace before reaching the handler, while UPDATE_BATTERY is passed on
                // under its own name.
                switch (action) {
                    case "ru.yandex.searchlib.informers.INFORMERS_UPDATE_STARTED":
                        getWidgetExtEventsHandler(context).start(context,
                                "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED");
                        break;
                    case "ru.yandex.searchlib.informers.INFORMERS_UPDATED":
                        getWidgetExtEventsHandler(context).start(context,
                                "ru.yandex.searchlib.widget.UPDATE_INFORMERS");
                        break;
                    case "ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED":
                        getWidgetExtEventsHandler(context).start(context,
                                "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE");
                        break;
                    case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                        getWidgetExtEventsHandler(context).start(context,
                                "ru.yandex.searchlib.widget.UPDATE_BATTERY");
                        break;
                    case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS": {
                        final WidgetExtEventsHandler handler = getWidgetExtEventsHandler(context);
                        // A missing extra gives widget id 0, which is passed on unchanged.
                        final int appWidgetId = intent.getIntExtra("appWidgetId", 0);
                        // goAsync can only be called while onReceive runs, and it keeps the
                        // broadcast open after onReceive returns; the pending result is wrapped in
                        // PendingResultFinisher and handed to the starter as its callback.
                        final PendingResult pendingResult = goAsync();
                        final PendingResultFinisher callback = new PendingResultFinisher(pendingResult);
                        // A fresh intent carrying only the action and the widget id is built, so
                        // no other extras of the incoming intent are passed on.
                        final Intent requestIntent =
                                new Intent("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS")
                                        .putExtra("appWidgetId", appWidgetId);
                        handler.getWidgetActionStarter(context).start(context, requestIntent, callback);
                        break;
                    }
                    case "ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET": {
                        getWidgetExtEventsHandler(context);
                        // -1 marks an unknown bucket; it is not greater than
                        // STANDBY_BUCKET_ACTIVE, so a failed lookup never launches the activity.
                        int standbyBucket = -1;
                        try {
                            standbyBucket = ((UsageStatsManager) context.getSystemService(
                                    Context.USAGE_STATS_SERVICE)).getAppStandbyBucket();
                        } catch (Exception e) {
                            // bucket stays unknown
                        }
                        // the app is no longer in the active bucket
                        if (standbyBucket > UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
                            // Standby buckets with larger values are less active, so any bucket
                            // past ACTIVE opens LaunchActivity; FLAG_ACTIVITY_NEW_TASK is required
                            // because the start comes from a receiver context rather than an
                            // activity.
                            context.startActivity(new Intent(context, LaunchActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
