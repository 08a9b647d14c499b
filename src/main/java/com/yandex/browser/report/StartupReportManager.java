/*
 * Reports browser state once per deferred start. It logs start status, sends every preference
 * value as a "dev settings" event, schedules a data status measurement on the idle scheduler and,
 * when a sync helper is present, hands it to a sync status consumer. It registers itself with the
 * activity callback dispatcher, so it receives both the deferred start and the destroy callbacks.
 * It reads and writes the helpers' fields directly and shares the data status task and measure
 * reference with DataStatusEventHelper, so the cancel steps in both callbacks must stay in step.
 */
package com.yandex.browser.report;

import java.util.Map;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.realtime.internal.SyncStatusConsumer;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.utils.DiskUsageUtils$MeasureReference;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

public final class StartupReportManager implements DeferredActivityStart, ActivityDestroy {
    public final PreferencesManager mPreferencesManager;
    public final StartStatusEventHelper mStartStatusEventHelper;
    public final DataStatusEventHelper mDataStatusEventHelper;
    public final Optional<SyncStatusEventHelper> mSyncStatusEventHelper;

    public StartupReportManager(PreferencesManager preferencesManager,
            StartStatusEventHelper startStatusEventHelper,
            DataStatusEventHelper dataStatusEventHelper,
            Optional<SyncStatusEventHelper> syncStatusEventHelper,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        mPreferencesManager = preferencesManager;
        mStartStatusEventHelper = startStatusEventHelper;
        mDataStatusEventHelper = dataStatusEventHelper;
        mSyncStatusEventHelper = syncStatusEventHelper;

        // All fields are assigned before this registration, so a callback delivered through the
        // dispatcher always finds them set.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onDeferredBrowserStart() {
        // Start status is logged only once the session has been restored.
        TabNavigationEvents tabNavigationEvents = mStartStatusEventHelper.mTabNavigationEvents;
        if (tabNavigationEvents.mIsSessionRestored) {
            mStartStatusEventHelper.scheduleLoggingInternal();
        } else {
            tabNavigationEvents.addObserver(
                    new StartStatusEventHelper$TabObserver(mStartStatusEventHelper), true);
        }

        // 50 is only the initial table size, and any number of preferences fits. Values pass
        // through String.valueOf, so a null value is reported as the text "null", and a repeated
        // key keeps its last value.
        HashMap<String, String> preferencesStatus = new HashMap<String, String>(50);
        for (PreferenceHolder holder : (Iterable<PreferenceHolder>) mPreferencesManager) {
            preferencesStatus.put(holder.key, String.valueOf(holder.retrieve()));
        }
        ReportManager.getReporter("main").logEvent("dev settings", (Map) preferencesStatus);

        // Cancel a pending data status task before scheduling a new one.
        ActivityIdleTaskScheduler idleTaskScheduler = mDataStatusEventHelper.mIdleTaskScheduler;
        DataStatusEventHelper$MeasureIdleTask dataStatusTask = mDataStatusEventHelper.mDataStatusTask;
        // A held measure reference is cancelled instead of removing the task from the scheduler.
        // Either way the task field is cleared, so at most one data status task is pending once
        // the new one is added.
        if (dataStatusTask != null) {
            DiskUsageUtils$MeasureReference measureReference = mDataStatusEventHelper.mMeasureReference;
            if (measureReference != null) {
                measureReference.cancel();
                mDataStatusEventHelper.mMeasureReference = null;
            } else {
                idleTaskScheduler.removeTask(dataStatusTask);
            }
            mDataStatusEventHelper.mDataStatusTask = null;
        }
        mDataStatusEventHelper.mDataStatusTask = new DataStatusEventHelper$MeasureIdleTask(mDataStatusEventHelper);
        idleTaskScheduler.addTask(mDataStatusEventHelper.mDataStatusTask);

        mSyncStatusEventHelper.ifPresent(new SyncStatusConsumer(20));
    }

    @Override
    public void onActivityDestroy() {
        // This is the same cancellation as at deferred start, without scheduling a replacement.
        // With no task pending there is nothing to release.
        DataStatusEventHelper$MeasureIdleTask dataStatusTask = mDataStatusEventHelper.mDataStatusTask;
        if (dataStatusTask == null) {
            return;
        }
        DiskUsageUtils$MeasureReference measureReference = mDataStatusEventHelper.mMeasureReference;
        if (measureReference != null) {
            measureReference.cancel();
            mDataStatusEventHelper.mMeasureReference = null;
        } else {
            mDataStatusEventHelper.mIdleTaskScheduler.removeTask(dataStatusTask);
        }
        mDataStatusEventHelper.mDataStatusTask = null;
    }
}
