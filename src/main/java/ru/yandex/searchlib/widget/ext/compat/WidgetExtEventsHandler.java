/*
 * Handles widget lifecycle callbacks and turns widget events into action intents. The static
 * start, schedule and updateWidgets methods build an intent and pass it to one shared starter,
 * created lazily by getWidgetActionStarter, whose subclass implements start and stopAll. The
 * instance callbacks keep per-provider and per-widget state in the Battery preferences, report
 * enable and disable events to the metrica logger, and toggle NextAlarmReceiver. Delayed actions
 * are broadcast alarms aimed at WidgetExtEventsReceiver, built the same way in scheduleAction and
 * cancelScheduledAction so the second can cancel what the first set.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;


import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.NextAlarmReceiver;
import ru.yandex.searchlib.widget.ext.WidgetExtEventsReceiver;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

public abstract class WidgetExtEventsHandler {
    /**
     * The shared starter, created on first use. It is volatile so that the unlocked null check in
     * getWidgetActionStarter sees a fully published instance.
     */
    public static volatile WidgetExtEventsHandler sInstance;

    public static final Object INSTANCE_LOCK = new Object();

    public static void start(@NonNull Context context, @NonNull String action) {
        start(context, new Intent(action));
    }

    public static void start(@NonNull Context context, @NonNull Intent intent) {
        getWidgetActionStarter(context).start(context, intent, null);
    }

    public static void updateWidgets(@NonNull Context context, @NonNull int[] appWidgetIds) {
        // onUpdate and onMyPackageReplaced both come through here, so a package replacement
        // refreshes widgets the same way a regular update does.
        start(context, new Intent("ru.yandex.searchlib.widget.APPWIDGET_UPDATE").putExtra("appWidgetIds", appWidgetIds));
    }

    /**
     * Runs when a provider is disabled. It logs the disable event, turns off NextAlarmReceiver and
     * clears the provider's enabled flag, so a later onEnabled reports the enable event again.
     */
    public void onDisabled(@NonNull Context context, @NonNull Class providerClass) {
        MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
        WidgetFeaturesConfig widgetFeaturesConfig = SearchLibCommon.impl().mWidgetFeaturesConfig;
        metricaLogger.getClass();
        ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(3);
        Map params = paramsBuilder.mParams;
        params.put("enable", Boolean.FALSE);
        params.put("widgetProvider", providerClass.getSimpleName());
        params.put("widgetDesign", widgetFeaturesConfig.useRoundedCornersDesign() ? "roundedCorners" : "default");
        metricaLogger.reportEvent("searchlib_widget_enable", paramsBuilder);

        ApplicationUtils.enableComponent(context, NextAlarmReceiver.class, false);
        Battery.get(context.getApplicationContext()).edit().remove(Battery.getProviderKey(providerClass)).apply();

        // Main informers are checked first, then side providers, then trend; each step runs only
        // when the previous ones found nothing. Informer updates are cancelled only when all three
        // find nothing enabled.
        boolean hasEnabledInformer = false;
        boolean hasEnabledSideInformer = false;
        CombinedInformersSettings informersSettings = ((CombinedInformersSettings) SearchLibCommon.impl().mInformerConsumers.a);
        for (String informerId : (Set<String>) MainInformers.INFORMER_IDS) {
            if (informersSettings.isInformerEnabled(informerId)) {
                hasEnabledInformer = true;
                break;
            }
        }
        if (!hasEnabledInformer) {
            for (RedesignableWidgetInformersProvider provider : (Collection<RedesignableWidgetInformersProvider>) SearchLibCommon.impl().mSideInformersProviders) {
                Set<String> informerIds = (Set<String>) provider.getInformerIdsProvider().extraDirectiveHandlers;
                // break leaves only this inner loop. The outer loop goes on over the remaining
                // providers, but the flag stays true.
                for (String informerId2 : informerIds) {
                    if (informersSettings.isInformerEnabled(informerId2)) {
                        hasEnabledSideInformer = true;
                        break;
                    }
                }
            }
        }
        boolean hasEnabledTrend = false;
        if (!hasEnabledInformer && !hasEnabledSideInformer) {
            hasEnabledTrend = informersSettings.isInformerEnabled("trend");
        }
        if (!hasEnabledInformer && !hasEnabledSideInformer && !hasEnabledTrend) {
            // No informer is left enabled, so informer updates are cancelled
            SearchLibImpl impl = SearchLibCommon.impl();
            SearchappInformersUpdater informersUpdater = impl.mInformersUpdater;
            Context appContext = impl.mAppContext;
            informersUpdater.getClass();
            // setPackage limits the cancel broadcast to receivers in this app's own package.
            appContext.sendBroadcast(new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED").setPackage(appContext.getPackageName()));
        }
        // Runs whether or not informers remain enabled, cancelling the starter's alarms and its
        // service or jobs.
        getWidgetActionStarter(context).stopAll(context);
    }

    public void onEnabled(@NonNull Context context, @NonNull Class providerClass) {
        // The rest of this block runs only the first time for a given provider, until onDisabled
        // clears its flag. NextAlarmReceiver is still re-enabled on every call.
        if (!Battery.get(context).getBoolean(Battery.getProviderKey(providerClass), false)) {
            Battery.get(context).edit().putBoolean(Battery.getProviderKey(providerClass), true).apply();
            boolean isInStandbyBucket = false;
            try {
                // A failed bucket read leaves isInStandbyBucket false. Any bucket value above 10
                // schedules UPDATE_STANDBY_BUCKET 20 seconds later through scheduleAction.
                if (((UsageStatsManager) context.getSystemService("usagestats")).getAppStandbyBucket() > 10) {
                    isInStandbyBucket = true;
                }
            } catch (Exception unused) {
            }
            if (isInStandbyBucket) {
                schedule(context, "ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET");
            }
            MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
            WidgetFeaturesConfig widgetFeaturesConfig = SearchLibCommon.impl().mWidgetFeaturesConfig;
            metricaLogger.getClass();
            ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(3);
            Map params = paramsBuilder.mParams;
            params.put("enable", Boolean.TRUE);
            params.put("widgetProvider", providerClass.getSimpleName());
            params.put("widgetDesign", widgetFeaturesConfig.useRoundedCornersDesign() ? "roundedCorners" : "default");
            metricaLogger.reportEvent("searchlib_widget_enable", paramsBuilder);
        }
        ApplicationUtils.enableComponent(context, NextAlarmReceiver.class, true);
    }

    public void onUpdate(@NonNull Context context, @NonNull int[] appWidgetIds) {
        updateWidgets(context, appWidgetIds);
    }

    public void onDeleted(@NonNull Context context, @NonNull int[] appWidgetIds) {
        // One editor is used per widget and applied after that widget's keys are removed; an empty
        // array changes nothing.
        for (int widgetId : appWidgetIds) {
            SharedPreferences.Editor editor = Battery.get(context).edit();
            for (String removePref : Battery.WIDGET_DEPENDED_KEYS) {
                editor.remove(Battery.getKey(widgetId, removePref));
            }
            int maxLinesCount = WidgetUtils.getWidgetInfoProvider(context, widgetId).getMaxLinesCount();
            for (int line = 0; line < maxLinesCount; line++) {
                editor.remove(Battery.getEnabledElementsKey(line, widgetId));
            }
            editor.apply();
        }
    }

    public void onMyPackageReplaced(@NonNull Context context, @NonNull int[] appWidgetIds) {
        updateWidgets(context, appWidgetIds);
    }

    public abstract void start(@NonNull Context context, @NonNull Intent intent, @Nullable Runnable runnable);

    public abstract void stopAll(@NonNull Context context);

    @NonNull
    public static WidgetExtEventsHandler getWidgetActionStarter(@NonNull Context context) {
        // Double-checked locking: the lock is taken only while sInstance is null, and the second
        // check stops two threads from each creating a starter. Once made, the mode choice stays
        // fixed for the process.
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    if (Utils.isJobSchedulerCompatible(context)) {
                        sInstance = new WidgetActionStarterProvider$WidgetActionStarterApi15(1);
                    } else {
                        sInstance = new WidgetActionStarterProvider$WidgetActionStarterApi15(0);
                    }
                }
            }
        }
        return sInstance;
    }

    public static void schedule(@NonNull Context context, @NonNull String action) {
        getWidgetActionStarter(context).scheduleAction(context, new Intent(action));
    }

    /**
     * The PendingIntent must match the one built in scheduleAction (request code 0,
     * WidgetExtEventsReceiver as target, the same action and the same flags) for AlarmManager to
     * find and cancel the alarm.
     */
    public static void cancelScheduledAction(Context context, Intent action) {
        ((AlarmManager) context.getApplicationContext().getSystemService("alarm")).cancel(PendingIntent.getBroadcast(context, 0, new Intent(action).setClass(context, WidgetExtEventsReceiver.class), 201326592));
    }

    private void scheduleAction(@NonNull Context context, @NonNull Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(intent).setClass(context, WidgetExtEventsReceiver.class), 201326592);
        SearchLibCommon.impl().mTimeMachine.getClass();
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService("alarm");
        // The trigger time is 20000 ms, that is 20 seconds, after the current wall-clock time. The
        // mTimeMachine line above is only dereferenced and plays no part in the time.
        long triggerTime = System.currentTimeMillis() + 20000;
        try {
            // A SecurityException from AlarmManager is reported rather than thrown, so the caller
            // carries on without the alarm being set.
            alarmManager.set(1, triggerTime, pendingIntent);
        } catch (SecurityException e) {
            SearchLibCommon.impl().mMetricaLogger.reportError(e.getMessage(), e);
        }
    }
}
