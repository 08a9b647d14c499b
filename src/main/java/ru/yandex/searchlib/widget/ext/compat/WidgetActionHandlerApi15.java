/*
 * Routes widget broadcast intents by their action string to the matching work: statistics events,
 * informer refreshes and widget redraw tasks. handleAction is the entry point. It adds a step that
 * depends on classId and then hands off to handleBaseAction, which does some work on the calling
 * thread and posts the rest to the shared job executor. WidgetStat and WidgetUpdater are created
 * lazily, at most once per instance, under mLock, and the WidgetUpdater is built on that same
 * WidgetStat. The caller's completion runnable runs at once when an action is not handled;
 * otherwise it is posted to the executor after that action's tasks.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alice.icon.AliceIconPreferences;

import ru.yandex.searchlib.widget.ext.WidgetStat;

import ru.yandex.searchlib.widget.ext.WidgetUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.ui.KeyboardUtils$1;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.common.clid.ClidManager$4;
import ru.yandex.common.clid.ClidService$1;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils;

import ru.yandex.searchlib.widget.ext.WidgetPreferencesSettings;

/**
 * Holds no per-intent state, so one instance can serve many intents; the only mutable state is the
 * two lazily built helpers.
 */
public final class WidgetActionHandlerApi15 {
    // 0 for the plain variant, any other value for the JobScheduler-compatible one
    public final int classId;
    /**
     * The field is volatile so that the unlocked first null check in getWidgetStat sees either
     * null or a fully constructed object.
     */
    public volatile WidgetStat mWidgetStat;
    /**
     * This field is volatile for the same reason as mWidgetStat, and it is read without the lock
     * in getWidgetUpdater.
     */
    public volatile WidgetUpdater mWidgetUpdater;
    /**
     * Both getters use this per-instance monitor, so two handlers never share lazily built
     * helpers.
     */
    public final Object mLock;

    /**
     * Only classId is kept. It later selects which of the two action sets in handleAction gets
     * extra handling.
     */
    public WidgetActionHandlerApi15(String tag, int classId) {
        this.classId = classId;
        mLock = new Object();
    }

    /**
     * Chooses the variant by asking Utils.isJobSchedulerCompatible: a compatible context gets
     * classId 1, any other gets classId 0.
     */
    public static WidgetActionHandlerApi15 create(Context context) {
        if (Utils.isJobSchedulerCompatible(context)) {
            return new WidgetActionHandlerApi15("[SL:WidgetActionHandlerApi21]", 1);
        }
        return new WidgetActionHandlerApi15("[SL:WidgetActionHandlerApi15]", 0);
    }

    /**
     * Every task that handleBaseAction posts, including the completion runnable, goes to this
     * executor. It is looked up again on each call rather than cached.
     */
    public static Executor getUpdateExecutor() {
        return SearchLibCommon.impl().mJobSerialExecutor;
    }

    /**
     * Double-checked locking. The outer check skips the lock once the object exists. The inner
     * check stops two threads that both saw null from each building a WidgetStat.
     */
    public final WidgetStat getWidgetStat() {
        if (mWidgetStat == null) {
            synchronized (mLock) {
                if (mWidgetStat == null) {
                    MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
                    WidgetFeaturesConfig widgetFeaturesConfig = SearchLibCommon.impl().mWidgetFeaturesConfig;
                    mWidgetStat = new WidgetStat(metricaLogger, widgetFeaturesConfig);
                }
            }
        }
        return mWidgetStat;
    }

    /**
     * getWidgetStat is called while mLock is already held. Java monitors are reentrant, so taking
     * the same lock again does not block, and the updater shares the single WidgetStat.
     */
    public final WidgetUpdater getWidgetUpdater() {
        if (mWidgetUpdater == null) {
            synchronized (mLock) {
                if (mWidgetUpdater == null) {
                    WidgetStat widgetStat = getWidgetStat();
                    WidgetFeaturesConfig widgetFeaturesConfig = SearchLibCommon.impl().mWidgetFeaturesConfig;
                    mWidgetUpdater = new WidgetUpdater(widgetStat, widgetFeaturesConfig);
                }
            }
        }
        return mWidgetUpdater;
    }

    /**
     * Returns false for an intent with no action, and in that case completeRunnable is neither run
     * nor posted. Any other action reaches handleBaseAction, whose result is returned.
     */
    public final boolean handleAction(Context context, Intent intent, Runnable completeRunnable) {
        int actionIndex;
        // In the plain variant, PREFS_CHANGED, APPWIDGET_UPDATE_OPTIONS, APPWIDGET_UPDATE and
        // UPDATE_BATTERY first start the CHECK_BATTERY_WATCHER action. Any other action maps to -1
        // and skips that step.
        if (this.classId == 0) {
            String action = intent.getAction();
            if (action != null) {
                // Mapping the strings to an index first lets the second switch group several
                // actions under one case.
                switch (action) {
                    case "ru.yandex.searchlib.widget.PREFS_CHANGED":
                        actionIndex = 0;
                        break;
                    case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS":
                        actionIndex = 1;
                        break;
                    case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE":
                        actionIndex = 2;
                        break;
                    case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                        actionIndex = 3;
                        break;
                    default:
                        actionIndex = -1;
                        break;
                }
                switch (actionIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // This call runs before the base handling, so the watcher check is
                        // requested even when handleBaseAction later reports the action as
                        // unhandled.
                        WidgetExtEventsHandler.start(context,
                                "ru.yandex.searchlib.widget.ext.WidgetService.action.CHECK_BATTERY_WATCHER");
                        break;
                }
                return handleBaseAction(context, intent, completeRunnable);
            }
            return false;
        } else {
            // The JobScheduler-compatible variant covers only three of those actions.
            // APPWIDGET_UPDATE is not among them, and no watcher is started here.
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "ru.yandex.searchlib.widget.PREFS_CHANGED":
                        actionIndex = 0;
                        break;
                    case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS":
                        actionIndex = 1;
                        break;
                    case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                        actionIndex = 2;
                        break;
                    default:
                        actionIndex = -1;
                        break;
                }
                switch (actionIndex) {
                    case 0:
                    case 1:
                    case 2:
                        // For these actions, handleBaseAction gets a ClidService$1 built from the
                        // context and the original runnable, so the wrapper is what gets run or
                        // posted at the end.
                        completeRunnable = new ClidService$1(context, completeRunnable);
                        break;
                }
                return handleBaseAction(context, intent, completeRunnable);
            }
            return false;
        }
    }

    /**
     * Returns whether the action was recognised and acted on. That result decides whether the
     * runnable runs inline or is posted to the update executor.
     */
    public final boolean handleBaseAction(Context context, Intent intent, Runnable runnable) {
        String action = intent.getAction();
        boolean handled = false;
        if (action != null) {
            intent.toString();
            Long lastUpdate = null;
            switch (action) {
                case "ru.yandex.searchlib.widget.LOCATION_PERMISSION_GRANTED":
                    // Passing id 0 makes the request cover every installed widget.
                    handled = handleUpdateInformersRequest(context, 0);
                    break;
                case "ru.yandex.searchlib.widget.PREFS_CHANGED": {
                    // A widget id of 0 means the extra is absent. Breaking here leaves handled
                    // false, and no redraw is posted.
                    int intExtra = intent.getIntExtra("appWidgetId", 0);
                    if (intExtra == 0) {
                        break;
                    }
                    // Without a non-empty changedPrefs list, no events are reported and informers
                    // are not refreshed, but the redraw at the end of this case still runs.
                    if (intent.hasExtra("changedPrefs")) {
                        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("changedPrefs");
                        if (!stringArrayListExtra.isEmpty()) {
                            WidgetPreferencesSettings chainFetchSettings = new WidgetPreferencesSettings(intExtra, false);
                            int widgetId = chainFetchSettings.appWidgetId;
                            if (stringArrayListExtra.contains("ELEMENTS")) {
                                int lineNumber = intent.getIntExtra("elementsLineNumber", 0);
                                WidgetStat widgetStat = getWidgetStat();
                                Class appWidgetProviderClass = WidgetUtils.getWidgetInfoProvider(context, intExtra).getAppWidgetProviderClass();
                                widgetStat.getClass();
                                List<String> enabledElementIds = Battery.getEnabledElementIds(context, lineNumber, intExtra);
                                MetricaLogger metricaLogger = (MetricaLogger) widgetStat.message;
                                metricaLogger.getClass();
                                ParamsBuilder createParamsBuilder = MetricaLogger.createParamsBuilder(3);
                                createParamsBuilder.mParams.put("informers", TextUtils.join(",", enabledElementIds));
                                String simpleName = appWidgetProviderClass.getSimpleName();
                                Map map = createParamsBuilder.mParams;
                                map.put("widgetProvider", simpleName);
                                map.put("widgetDesign", widgetStat.getWidgetDesignValue(appWidgetProviderClass));
                                metricaLogger.reportEvent("searchlib_widget_informers_changed", createParamsBuilder);
                            }
                            // The row layout event is built by reportElementLinesChanged, the same
                            // method LINES_CHANGED uses.
                            if (stringArrayListExtra.contains("LINES")) {
                                reportElementLinesChanged(context, chainFetchSettings, intExtra);
                            }
                            // For a region change, the local preferences, the key
                            // yandex_bar_data_invalid and true are passed to a helper before the
                            // settings events below are reported.
                            if (stringArrayListExtra.contains("REGION")) {
                                CachePolicy$EnumUnboxingLocalUtility.m(((AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context).mPreferences, "yandex_bar_data_invalid", true);
                            }
                            // Sends one settings_changed event for each list entry among the five
                            // names handled below. ELEMENTS, LINES and unknown names leave
                            // changedSetting null and send nothing. An entry that appears twice
                            // sends two events.
                            WidgetStat widgetStat2 = getWidgetStat();
                            Class appWidgetProviderClass2 = WidgetUtils.getWidgetInfoProvider(context, intExtra).getAppWidgetProviderClass();
                            MetricaLogger metricaLogger2 = (MetricaLogger) widgetStat2.message;
                            for (String pref : stringArrayListExtra) {
                                String value;
                                String changedSetting;
                                switch (pref) {
                                    case "REGION": {
                                        RegionImpl region = TransparencyUtils.getRegion(context);
                                        try {
                                            // With no stored region, isAutodetect is true and id
                                            // is null, and org.json drops a key given a null
                                            // value. A stored region with id 42 gives a string
                                            // like {"isAutodetect":false,"id":42}.
                                            value = new JSONObject().put("isAutodetect", region == null).put("id", region == null ? null : Integer.valueOf(region.mId)).toString();
                                        } catch (JSONException e) {
                                            // If building the JSON fails, the event is still sent,
                                            // with an empty value.
                                            value = "";
                                        }
                                        changedSetting = "region";
                                        break;
                                    }
                                    case "PERSONAL_COLLECTIONS":
                                        // If the personal collections key has never been written,
                                        // it reads as enabled (true).
                                        value = Boolean.toString(Battery.get(context).getBoolean(Battery.getKey(widgetId, "personal_collections_enabled"), true));
                                        changedSetting = "personal_collections";
                                        break;
                                    case "SEARCHLINE":
                                        value = Boolean.toString(Battery.isSearchLineEnabled(context, widgetId));
                                        changedSetting = "searchline";
                                        break;
                                    case "TREND":
                                        value = Boolean.toString(chainFetchSettings.isTrendEnabled(context));
                                        changedSetting = "trend";
                                        break;
                                    case "TRANSPARENCY":
                                        value = Integer.toString(Battery.getTransparency(context, widgetId));
                                        changedSetting = "transparency";
                                        break;
                                    default:
                                        value = null;
                                        changedSetting = null;
                                        break;
                                }
                                if (changedSetting != null) {
                                    metricaLogger2.getClass();
                                    ParamsBuilder createParamsBuilder2 = MetricaLogger.createParamsBuilder(4);
                                    createParamsBuilder2.mParams.put("changed", changedSetting);
                                    createParamsBuilder2.mParams.put("value", value);
                                    String simpleName2 = appWidgetProviderClass2.getSimpleName();
                                    Map map2 = createParamsBuilder2.mParams;
                                    map2.put("widgetProvider", simpleName2);
                                    map2.put("widgetDesign", widgetStat2.getWidgetDesignValue(appWidgetProviderClass2));
                                    metricaLogger2.reportEvent("searchlib_widget_settings_changed", createParamsBuilder2);
                                }
                            }
                            ((AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context).resetInformersLastUpdateAttemptTime();
                            // After the last-update-attempt time is reset, informers are refreshed
                            // once with false as the flag, whatever preferences changed.
                            SearchLibCommon.impl().updateInformers((CombinedInformersSettings) SearchLibCommon.impl().mInformerConsumers.informersSettings, false);
                        }
                    }
                    // Posts a redraw of this widget alone, in mode 1. It runs whether or not
                    // changedPrefs was present, and the action counts as handled.
                    int[] appWidgetIds = {intExtra};
                    getUpdateExecutor().execute(new WidgetActionHandler$3(this, context, appWidgetIds, 1));
                    handled = true;
                    break;
                }
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS":
                    // Both the widget id and the options bundle must be present; otherwise nothing
                    // is posted and the action stays unhandled.
                    if (intent.hasExtra("appWidgetId") && intent.hasExtra("widgetOptions")) {
                        int intExtra3 = intent.getIntExtra("appWidgetId", 0);
                        Bundle bundleExtra = intent.getBundleExtra("widgetOptions");
                        getUpdateExecutor().execute(new WidgetActionHandlerApi15$WidgetSizeUpdate(this, context, intExtra3, bundleExtra));
                        handled = true;
                    }
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED": {
                    // A click is reported only for a specific widget. With id 0 the update covers
                    // all widgets and no click is recorded.
                    int intExtra4 = intent.getIntExtra("appWidgetId", 0);
                    if (intExtra4 != 0) {
                        getWidgetStat().reportWidgetClicked(context, "update", intExtra4, null);
                    }
                    final int[] appWidgetIds = intExtra4 != 0 ? new int[]{intExtra4} : WidgetUtils.getAllAppWidgetIds(context);
                    // The INFORMERS_UPDATE_CANCELLED action scheduled here is cancelled by the
                    // UPDATE_INFORMERS case below.
                    WidgetExtEventsHandler.schedule(context, "ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED");
                    getUpdateExecutor().execute(new WidgetActionHandler$3(this, context, appWidgetIds, 0));
                    handled = true;
                    break;
                }
                case "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE":
                    getUpdateExecutor().execute(new WidgetActionHandler$2(this, context, 1));
                    handled = true;
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS": {
                    // The whole extras bundle is handed to the posted task. An intent with no
                    // extras is left unhandled.
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        getUpdateExecutor().execute(new KeyboardUtils$1(this, context, extras, 7));
                        handled = true;
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE": {
                    // The ids come from the appWidgetIds extra. A missing extra or a null array
                    // becomes an empty array, and an empty array leaves the action unhandled with
                    // nothing posted.
                    Bundle extras2 = intent.getExtras();
                    int[] appWidgetIds;
                    if (extras2 != null && extras2.containsKey("appWidgetIds")) {
                        appWidgetIds = extras2.getIntArray("appWidgetIds");
                    } else {
                        appWidgetIds = null;
                    }
                    if (appWidgetIds == null) {
                        appWidgetIds = new int[0];
                    }
                    if (appWidgetIds.length > 0) {
                        AliceIconPreferences preferences = (AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context;
                        // The last update time defaults to 0. A value of 0 or less counts as never
                        // updated and forces a refresh with true; a positive value only resets the
                        // attempt time.
                        long lastUpdateTime = preferences.mPreferences.getLong("yandex_bar_last_update", 0L);
                        if (lastUpdateTime > 0) {
                            lastUpdate = Long.valueOf(lastUpdateTime);
                        }
                        if (lastUpdate == null) {
                            SearchLibCommon.impl().updateInformers((CombinedInformersSettings) SearchLibCommon.impl().mInformerConsumers.informersSettings, true);
                        } else {
                            preferences.resetInformersLastUpdateAttemptTime();
                        }
                        // Two tasks are posted in order on the executor: a ClidManager$4 with
                        // these ids, then a mode 1 redraw of the same widgets.
                        getUpdateExecutor().execute(new ClidManager$4(18, context, appWidgetIds));
                        if (appWidgetIds.length > 0) {
                            getUpdateExecutor().execute(new WidgetActionHandler$3(this, context, appWidgetIds, 1));
                            handled = true;
                        }
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.UPDATE_INFORMERS": {
                    // Posts a mode 1 task, then cancels the INFORMERS_UPDATE_CANCELLED action that
                    // UPDATE_INFORMERS_STARTED scheduled.
                    getUpdateExecutor().execute(new WidgetActionHandler$1(this, context, 1));
                    WidgetExtEventsHandler widgetActionStarter2 = WidgetExtEventsHandler.getWidgetActionStarter(context);
                    Intent intent3 = new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED");
                    widgetActionStarter2.getClass();
                    WidgetExtEventsHandler.cancelScheduledAction(context, intent3);
                    handled = true;
                    break;
                }
                case "ru.yandex.searchlib.widget.UPDATE_TIME":
                    // This uses the same task class as UPDATE_INFORMERS, but in mode 0, and
                    // nothing scheduled is cancelled.
                    getUpdateExecutor().execute(new WidgetActionHandler$1(this, context, 0));
                    handled = true;
                    break;
                case "ru.yandex.searchlib.widget.LINES_CHANGED": {
                    // The refresh and the rows event run on the calling thread, and handled stays
                    // false, so the completion runnable also runs there right away.
                    int intExtra5 = intent.getIntExtra("appWidgetId", 0);
                    if (intExtra5 != 0) {
                        SearchLibCommon.impl().updateInformers((CombinedInformersSettings) SearchLibCommon.impl().mInformerConsumers.informersSettings, false);
                        reportElementLinesChanged(context, new WidgetPreferencesSettings(intExtra5, false), intExtra5);
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS":
                    // A missing widget id reads as 0, so the request covers every widget.
                    handled = handleUpdateInformersRequest(context, intent.getIntExtra("appWidgetId", 0));
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                    // This posts the same task class as CANCEL_INFORMERS_UPDATE, in mode 0.
                    getUpdateExecutor().execute(new WidgetActionHandler$2(this, context, 0));
                    handled = true;
                    break;
                default:
                    break;
            }
        }
        // For a handled action the runnable is posted to the same executor after the tasks posted
        // above. For an unhandled one it runs synchronously before this method returns.
        if (runnable != null) {
            if (!handled) {
                runnable.run();
            } else {
                getUpdateExecutor().execute(runnable);
            }
        }
        return handled;
    }

    /**
     * Id 0 means all widgets, and then no click is reported. With no widgets at all it returns
     * false, so the caller runs its runnable inline. Otherwise informers are refreshed with true
     * and the widgets are redrawn in mode 0.
     */
    public final boolean handleUpdateInformersRequest(Context context, int appWidgetId) {
        int[] allAppWidgetIds;
        if (appWidgetId != 0) {
            getWidgetStat().reportWidgetClicked(context, "update", appWidgetId, null);
        }
        if (appWidgetId != 0) {
            allAppWidgetIds = new int[]{appWidgetId};
        } else {
            allAppWidgetIds = WidgetUtils.getAllAppWidgetIds(context);
        }
        if (allAppWidgetIds.length == 0) {
            return false;
        }
        SearchLibCommon.impl().updateInformers((CombinedInformersSettings) SearchLibCommon.impl().mInformerConsumers.informersSettings, true);
        getUpdateExecutor().execute(new WidgetActionHandler$3(this, context, allAppWidgetIds, 0));
        return true;
    }

    /**
     * Builds one token per element line and sends them as one comma-joined "rows" event. The line
     * count is read for appWidgetId and the element ids for chainFetchSettings.appWidgetId; both
     * callers pass the same id.
     */
    public final void reportElementLinesChanged(Context context, WidgetPreferencesSettings chainFetchSettings, int appWidgetId) {
        WidgetStat widgetStat = getWidgetStat();
        int elementLinesCount = Battery.getElementLinesCount(context, appWidgetId);
        Class appWidgetProviderClass = WidgetUtils.getWidgetInfoProvider(context, appWidgetId).getAppWidgetProviderClass();
        widgetStat.getClass();
        // This provider is used only to ask whether an element fills a whole line.
        WidgetElementProviderImpl widgetElementProviderImpl = new WidgetElementProviderImpl(context, Collections.EMPTY_MAP, SearchLibCommon.impl().mSideInformersProviders, false, null);
        ArrayList arrayList = new ArrayList(elementLinesCount);
        // Example: with two lines, ["Side.News"] as a full-line element and ["a","b"], rows is
        // "news,informers".
        for (int line = 0; line < elementLinesCount; line++) {
            List<String> enabledElementIds = Battery.getEnabledElementIds(context, line, chainFetchSettings.appWidgetId);
            // A line becomes its element's name only when it holds exactly one full-line element.
            // A line with several elements, or with none, becomes "informers".
            if (enabledElementIds.size() == 1 && widgetElementProviderImpl.isFullLineElement(enabledElementIds.get(0))) {
                String str = enabledElementIds.get(0);
                int[] emptyIds = WidgetUtils.EMPTY_IDS;
                // "Side." is five characters long, so substring(5) removes exactly the prefix
                // before the name is lowercased.
                if (str.startsWith("Side.")) {
                    str = str.substring(5);
                }
                arrayList.add(str.toLowerCase());
            } else {
                arrayList.add("informers");
            }
        }
        MetricaLogger metricaLogger = (MetricaLogger) widgetStat.message;
        metricaLogger.getClass();
        ParamsBuilder createParamsBuilder = MetricaLogger.createParamsBuilder(3);
        createParamsBuilder.mParams.put("rows", TextUtils.join(",", arrayList));
        String simpleName = appWidgetProviderClass.getSimpleName();
        Map map = createParamsBuilder.mParams;
        map.put("widgetProvider", simpleName);
        map.put("widgetDesign", widgetStat.getWidgetDesignValue(appWidgetProviderClass));
        metricaLogger.reportEvent("searchlib_widget_rows_changed", createParamsBuilder);
    }
}
