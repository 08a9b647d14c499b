/*
 * Keeps tab counts for reporting and logs them at activity lifecycle points. The constructor
 * registers a tab observer on navigation events and registers this manager with the activity
 * callback dispatcher. mLiveTabs and mUnloadedTabs are shared with the per-tab renderer observers,
 * which move a tab from live to unloaded when its renderer is gone. Counts are logged on pause and
 * on every resume except the first one after creation. On destroy, mTotalTabsOpened and
 * mMaxLiveTabsOpened are logged instead.
 */
package com.yandex.browser.report;

import android.os.Bundle;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.RealtimeMonitorEventsReporter;
import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.HashSet;

public final class RendererReportManager implements ActivityPauseResumeWithNative,
                                                    ActivityCreateWithNative,
                                                    ActivityDestroy {

    public final HashMap mObserverMap = new HashMap();
    public final TabReporter mReporter;
    /**
     * Tabs whose renderer is alive. The per-tab observer moves a tab from here to mUnloadedTabs,
     * and the two sets are summed for the reported total.
     */
    public final HashSet mLiveTabs = new HashSet();
    public final HashSet mUnloadedTabs = new HashSet();
    public int mTotalTabsOpened;
    public int mMaxLiveTabsOpened;
    public final RealtimeMonitorEventsReporter mRealtimeMonitorEventsReporter;
    /**
     * Starts true, is cleared on pause and is set again on resume. Renderer crash events are
     * logged only while it is true.
     */
    public boolean mActivityRunning = true;
    // Set on creation so that the resume right after it is not reported.
    public boolean mIgnoreFirstResume;

    public RendererReportManager(TabNavigationEvents tabNavigationEvents, TabReporter tabReporter, ActivityCallbackDispatcher activityCallbackDispatcher, RealtimeMonitorEventsReporter realtimeMonitorEventsReporter) {
        this.mReporter = tabReporter;
        this.mTotalTabsOpened = 0;
        this.mMaxLiveTabsOpened = 0;
        this.mRealtimeMonitorEventsReporter = realtimeMonitorEventsReporter;
        // Both registrations happen in the constructor, so tab events and lifecycle callbacks
        // reach this manager as soon as it exists.
        tabNavigationEvents.addObserver(new RendererReportManager$TabObserver(this), true);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        this.mIgnoreFirstResume = true;
    }

    @Override
    public final void onActivityDestroy() {
        int totalTabsOpened = this.mTotalTabsOpened;
        int maxLiveTabsOpened = this.mMaxLiveTabsOpened;
        // Both counters are sent as decimal strings. For example, 12 opened and 5 max live give
        // "12" and "5".
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("total opened", Integer.toString(totalTabsOpened), "max live", Integer.toString(maxLiveTabsOpened));
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("tabs at exit", params);
    }

    @Override
    public final void onActivityPauseWithNative() {
        this.mActivityRunning = false;
        reportStatisticsOnPauseResume("tabs at pause");
    }

    @Override
    public final void onActivityResumeWithNative() {
        this.mActivityRunning = true;
        // The flag is set to true before the first-resume check, so crash logging resumes even
        // when the resume report is skipped. Clearing the ignore flag makes only the resume right
        // after creation silent.
        if (this.mIgnoreFirstResume) {
            this.mIgnoreFirstResume = false;
        } else {
            reportStatisticsOnPauseResume("tabs at resume");
        }
    }

    /**
     * Each set size is read once, so all three values describe the same moment. For example, 3
     * live and 2 unloaded give total "5", loaded "3" and unloaded "2".
     */
    public final void reportStatisticsOnPauseResume(String eventName) {
        int liveCount = this.mLiveTabs.size();
        int unloadedCount = this.mUnloadedTabs.size();
        String total = Integer.toString(liveCount + unloadedCount);
        String loaded = Integer.toString(liveCount);
        String unloaded = Integer.toString(unloadedCount);
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("total", total, "loaded", loaded);
        params.put("unloaded", unloaded);
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent(eventName, params);
    }
}
