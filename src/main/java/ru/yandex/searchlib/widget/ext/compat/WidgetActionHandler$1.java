/*
 * Two widget refresh jobs in one Runnable, chosen by $r8$classId and run against the enclosing
 * WidgetActionHandlerApi15's WidgetUpdater and the captured Context. Job 0 sends a partial
 * UPDATE_TIME update to widgets holding a "Time" element. Any other value builds a target list:
 * widgets holding an informer element, plus widgets without one whose trend settings are enabled.
 * It marks targets for full rendering when the stored informer id set has changed or, on Samsung
 * devices, when a line shows a replaced element. It then logs the delay since the last successful
 * update, sends UPDATE_INFORMERS to the targets and sends STOP_TROBER_SPINNING to every other
 * widget.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import ru.yandex.searchlib.widget.ext.WidgetUpdater;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

public final class WidgetActionHandler$1 implements Runnable {
    /**
     * Fixed at construction and read by run: 0 runs the time refresh, and every other value runs
     * the informers refresh.
     */
    public final int $r8$classId;
    public final WidgetActionHandlerApi15 this$0;
    public final Context val$context;

    public WidgetActionHandler$1(WidgetActionHandlerApi15 widgetActionHandlerApi15, Context context, int classId) {
        this.$r8$classId = classId;
        this.this$0 = widgetActionHandlerApi15;
        this.val$context = context;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                // Refreshes the time element of the widgets showing it
                WidgetUpdater widgetUpdater = this.this$0.getWidgetUpdater();
                String[] elementIds = {"Time"};
                Context context = this.val$context;
                int[] appWidgetIdsToUpdate = WidgetUpdater.getAppWidgetIdsToUpdate(context, WidgetUtils.getAllAppWidgetIds(context), elementIds);
                // An empty match sends no broadcast at all.
                if (appWidgetIdsToUpdate.length > 0) {
                    widgetUpdater.partiallyUpdateWidgets(context, appWidgetIdsToUpdate, "ru.yandex.searchlib.widget.UPDATE_TIME", null, true);
                }
                return;
            }
            default: {
                // Refreshes the informers of all widgets
                WidgetUpdater widgetUpdater = this.this$0.getWidgetUpdater();
                Context context = this.val$context;
                int[] allAppWidgetIds = WidgetUtils.getAllAppWidgetIds(context);
                Set allInformerElementIds = Battery.getAllInformerElementIds();
                // The informer id set is turned into a String array because
                // getAppWidgetIdsToUpdate takes element ids as an array.
                int[] appWidgetIdsToUpdate = WidgetUpdater.getAppWidgetIdsToUpdate(context, allAppWidgetIds, (String[]) allInformerElementIds.toArray(new String[allInformerElementIds.size()]));
                // These are the widget ids left out of the informer match, taken as all ids minus
                // the matched ones.
                int[] subtractArray = Uris.subtractArray(allAppWidgetIds, appWidgetIdsToUpdate);
                if (!Uris.isEmpty(subtractArray)) {
                    BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                    int[] trendEnabledWidgets;
                    if (subtractArray.length > 0) {
                        // Widgets without informers still need an update when they show trends
                        int[] matchingIds = new int[subtractArray.length];
                        int count = 0;
                        for (int appWidgetId : subtractArray) {
                            if (widgetUpdater.createWidgetTrendSettings(context, Battery.getElementLinesCount(context, appWidgetId), null, appWidgetId).isTrendEnabled()) {
                                matchingIds[count] = appWidgetId;
                                count++;
                            }
                        }
                        trendEnabledWidgets = Arrays.copyOf(matchingIds, count);
                    } else {
                        trendEnabledWidgets = new int[0];
                    }
                    // The trend ids are appended after the informer ids, so [4, 7] plus [9] gives
                    // [4, 7, 9]. With no informer match, the trend list is used alone.
                    if (appWidgetIdsToUpdate.length == 0) {
                        appWidgetIdsToUpdate = trendEnabledWidgets;
                    } else if (trendEnabledWidgets.length != 0) {
                        int[] combinedIds = Arrays.copyOf(appWidgetIdsToUpdate, appWidgetIdsToUpdate.length + trendEnabledWidgets.length);
                        System.arraycopy(trendEnabledWidgets, 0, combinedIds, appWidgetIdsToUpdate.length, trendEnabledWidgets.length);
                        appWidgetIdsToUpdate = combinedIds;
                    }
                }
                // On the first run the stored set is null, so the comparison fails and every
                // target is marked for full rendering.
                if (!allInformerElementIds.equals(Battery.get(context).getStringSet("stored_available_informer_ids", null))) {
                    // The new set is saved before marking, so the next run compares against it and
                    // skips this branch when nothing has changed.
                    Battery.get(context).edit().putStringSet("stored_available_informer_ids", allInformerElementIds).apply();
                    int length = appWidgetIdsToUpdate.length;
                    for (int index = 0; index < length; index++) {
                        Battery.setWidgetFullRenderNeeded(context, appWidgetIdsToUpdate[index], true);
                    }
                } else if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                    Map elementsForReplace = Battery.parseToMap(Battery.get(context).getString("elements_for_replace", null));
                    // parseToMap can return null here, and a null or empty map skips the scan.
                    if (elementsForReplace != null && !elementsForReplace.isEmpty()) {
                        Collection replacedElementIds = elementsForReplace.keySet();
                        int length = appWidgetIdsToUpdate.length;
                        for (int index = 0; index < length; index++) {
                            int appWidgetId = appWidgetIdsToUpdate[index];
                            int elementLinesCount = Battery.getElementLinesCount(context, appWidgetId);
                            // Each line's enabled element is looked up by a key built from the
                            // line index and the widget id. The loop breaks on the first hit, so a
                            // widget is marked at most once.
                            for (int line = 0; line < elementLinesCount; line++) {
                                if (replacedElementIds.contains(Battery.get(context).getString(Battery.getEnabledElementsKey(line, appWidgetId), null))) {
                                    Battery.setWidgetFullRenderNeeded(context, appWidgetId, true);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (appWidgetIdsToUpdate.length > 0) {
                    Long lastUpdateTime = null;
                    // A stored value of 0 means no successful update has been recorded, and then
                    // no delay event is sent.
                    long storedUpdateTime = Battery.get(context).getLong("successful_update_completed_time", 0L);
                    if (storedUpdateTime > 0L) {
                        lastUpdateTime = storedUpdateTime;
                    }
                    if (lastUpdateTime != null) {
                        // The delay is in milliseconds, from the last successful update to now.
                        long delay = System.currentTimeMillis() - lastUpdateTime;
                        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                        MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
                        ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(3);
                        Map params = paramsBuilder.mParams;
                        params.put("delay", delay);
                        // If the standby bucket or power save lookup throws, the event still goes
                        // out with -1 and false.
                        int standbyBucket = -1;
                        try {
                            standbyBucket = ((UsageStatsManager) context.getSystemService("usagestats")).getAppStandbyBucket();
                        } catch (Exception e) {
                            // keep -1 when the bucket is unavailable
                        }
                        params.put("bucket", standbyBucket);
                        boolean isPowerSaveMode = false;
                        try {
                            isPowerSaveMode = ((PowerManager) context.getSystemService("power")).isPowerSaveMode();
                        } catch (Exception e) {
                            // keep false when the power state is unavailable
                        }
                        params.put("power_save_mode", isPowerSaveMode);
                        metricaLogger.reportEvent("searchlib_widget_delay_before_rendering", paramsBuilder);
                    }
                    widgetUpdater.partiallyUpdateWidgets(context, appWidgetIdsToUpdate, "ru.yandex.searchlib.widget.UPDATE_INFORMERS", null, true);
                }
                // The remainder is recomputed after the trend merge, so trend-enabled widgets get
                // the informers update and not the spinner stop.
                subtractArray = Uris.subtractArray(allAppWidgetIds, appWidgetIdsToUpdate);
                if (!Uris.isEmpty(subtractArray)) {
                    widgetUpdater.partiallyUpdateWidgets(context, subtractArray, "ru.yandex.searchlib.widget.STOP_TROBER_SPINNING", null, false);
                }
                return;
            }
        }
    }
}
