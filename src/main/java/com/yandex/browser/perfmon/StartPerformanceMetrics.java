/*
 * Collects startup timings for the main browser activity, but only on launches that qualify as
 * fresh cold starts. The constructor registers this object for activity create and destroy
 * callbacks. onActivityCreate decides whether to measure the launch and, if so, creates three
 * listeners: first frame drawn, browser process started and sessions restored. Each listener gets
 * its own StartPerformanceMetrics$RecordRunnable and is kept in a field. The listeners read this
 * object's bootstrap state, activity, reporter and event writer. The two record methods turn
 * intervals into histograms, and onActivityDestroy unregisters any listeners still held.
 */
package com.yandex.browser.perfmon;

import NAlice.NAliceApi.IteratorExceptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.YazekaApplication;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.helpers.MainTTFPHistogramRecorder;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.TabNavigationObserver;
import com.yandex.browser.utils.InstallationStateMonitor;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.chromium.base.TraceEvent;
import org.chromium.content.browser.BackgroundStartupTracingControl;

/**
 * Class for collecting various startup metrics related to two main events:
 * 1) First frame onDraw();
 * 2) Loading of the API and sessions data (Browser context was created and sessions was preloaded).
 */
public final class StartPerformanceMetrics implements ActivityCreate, ActivityDestroy {

    public final Activity mActivity;
    public final BrowserLoadingController mBrowserLoadingController;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final BrowserBootstrapState mBrowserBootstrapState;
    public final FrameDrawTimeDispatcher mFrameDrawTimeDispatcher;
    public final TabNavigationEvents mTabNavigationEvents;
    public final InstallationStateMonitor mInstallationStateMonitor;
    public final MainTTFPHistogramRecorder mMainTTFPHistogramRecorder;
    /**
     * Holds the mobile velocity index reporter, whose value may be null. The draw listener checks
     * for null before reporting.
     */
    public final Optional mMobileVelocityIndexReporter;
    public final ColdStartInfo mColdStartInfo;
    public final ArrayList mExternalHistogramsRecorders;
    /**
     * Shared by the listeners, which write their start events through it.
     */
    public final EventWriter mEventWriter;

    /**
     * These three listener fields stay null unless onActivityCreate decides to record, and
     * removeListeners$1 sets them back to null.
     */
    public StartPerformanceMetrics$BrowserProcessStartedListener mBrowserProcessStartedListener;
    public TabNavigationObserver mSessionsRestoredObserver;
    public StartPerformanceMetrics$OnDrawListener mOnDrawListener;

    public StartPerformanceMetrics(YandexBrowserMainActivity yandexBrowserMainActivity, BrowserLoadingController browserLoadingController, RecordHistogramProxyImpl recordHistogramProxyImpl, BrowserBootstrapState browserBootstrapState, FrameDrawTimeDispatcher frameDrawTimeDispatcher, TabNavigationEvents tabNavigationEvents, final ActivityCallbackDispatcher activityCallbackDispatcher, InstallationStateMonitor installationStateMonitor, MainTTFPHistogramRecorder mainTTFPHistogramRecorder, Optional mobileVelocityIndexReporter, ColdStartInfo coldStartInfo, ArrayList externalHistogramsRecorders, EventWriter eventWriter) {
        this.mActivity = yandexBrowserMainActivity;
        this.mBrowserLoadingController = browserLoadingController;
        this.mRecordHistogramProxy = recordHistogramProxyImpl;
        this.mBrowserBootstrapState = browserBootstrapState;
        this.mFrameDrawTimeDispatcher = frameDrawTimeDispatcher;
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mInstallationStateMonitor = installationStateMonitor;
        this.mMainTTFPHistogramRecorder = mainTTFPHistogramRecorder;
        this.mMobileVelocityIndexReporter = mobileVelocityIndexReporter;
        this.mColdStartInfo = coldStartInfo;
        this.mExternalHistogramsRecorders = externalHistogramsRecorders;
        this.mEventWriter = eventWriter;
        // Registers this object for the onActivityCreate and onActivityDestroy callbacks.
        activityCallbackDispatcher.addListener(this);
        activityCallbackDispatcher.addListener(new ActivityPauseResume() {
            @Override
            public final void onActivityPause() {
                // The pause listener removes itself on the first pause, so later pauses no longer
                // reach it.
                activityCallbackDispatcher.removeListener(this);
                Iterator iterator2 = mExternalHistogramsRecorders.iterator();
                if (iterator2.hasNext()) {
                    throw IteratorExceptions.m(iterator2);
                }
            }
        });
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        boolean isColdStart = mColdStartInfo.isColdStart();
        boolean shouldRecord = true;
        // All five conditions must hold. For example, a cold start with no saved bundle, an intent
        // not launched from history, and the "was_first" extra set to true counts as fresh, while
        // any relaunch from history does not.
        boolean isFreshLaunch = isColdStart && bundle == null && intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY && intent.getBooleanExtra("com.yandex.browser.was_first", false);
        // Even a fresh launch is skipped on the very first start, or when the start count since
        // the last checkpoint is exactly 1, so only later starts are measured.
        if (!isFreshLaunch || mInstallationStateMonitor.isFirstStart() || mInstallationStateMonitor.getStartCountFromLastCheckPoint() == 1) {
            shouldRecord = false;
        }
        Iterator iterator = mExternalHistogramsRecorders.iterator();
        if (iterator.hasNext()) {
            throw IteratorExceptions.m(iterator);
        }
        if (shouldRecord) {
            // The TTFP recorder is given the process start uptime before any listener is created.
            mMainTTFPHistogramRecorder.mApplicationStartUptimeMs = YazekaApplication.getProcessStartTimestamp().uptimeMillis;
            StartPerformanceMetrics$OnDrawListener onDrawListener = new StartPerformanceMetrics$OnDrawListener(this, new StartPerformanceMetrics$RecordRunnable(this));
            this.mOnDrawListener = onDrawListener;
            FrameDrawTimeDispatcher frameDrawTimeDispatcher = this.mFrameDrawTimeDispatcher;
            EventTimestamp eventTimestamp = frameDrawTimeDispatcher.mFirstFrameOnDrawTimestamp;
            // If the first frame has already been drawn, the listener is called at once with that
            // timestamp instead of being added as an observer. This way a frame drawn before
            // onActivityCreate is still measured.
            if (eventTimestamp == null) {
                frameDrawTimeDispatcher.mOnDrawListeners.addObserver(onDrawListener);
            } else {
                onDrawListener.firstFrameOnDraw(eventTimestamp);
            }
            StartPerformanceMetrics$BrowserProcessStartedListener browserProcessStartedListener = new StartPerformanceMetrics$BrowserProcessStartedListener(this, new StartPerformanceMetrics$RecordRunnable(this));
            this.mBrowserProcessStartedListener = browserProcessStartedListener;
            this.mBrowserLoadingController.addLoadingListener(browserProcessStartedListener);
            TabNavigationObserver sessionsRestoredObserver = new TabNavigationObserver(this, new StartPerformanceMetrics$RecordRunnable(this));
            this.mSessionsRestoredObserver = sessionsRestoredObserver;
            this.mTabNavigationEvents.addObserver(sessionsRestoredObserver, true);
        }
    }

    @Override
    public final void onActivityDestroy() {
        removeListeners$1();
    }

    /**
     * The interval is ignored when null. The first non-null call marks the background startup
     * trace as a good start, using a different trace name after a rollback. It also clears any
     * callbacks still pending on the tracing handler, and later calls skip this because
     * sIsGoodStart is then true. Every call then records the same elapsed-realtime duration under
     * several suffixes.
     */
    public final void recordPerformanceHistograms(EventInterval eventInterval, String str) {
        if (eventInterval != null) {
            if (!BackgroundStartupTracingControl.sIsGoodStart) {
                if (!BackgroundStartupTracingControl.sStartupTracingRolledBack) {
                    TraceEvent.instant("BackgroundStartupTracing.MarkAsGoodStart");
                } else {
                    TraceEvent.instant("BackgroundStartupTracing.MarkAsGoodStart.AfterRollback");
                }
                BackgroundStartupTracingControl.sIsGoodStart = true;
                Handler handler = BackgroundStartupTracingControl.sHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages((Object) null);
                    BackgroundStartupTracingControl.sHandler = null;
                }
            }
            long durationElapsedRealtime = eventInterval.getDurationElapsedRealtime();
            // The ".Time.Finite" histogram is written only for durations below 20000. For example,
            // a duration of 25000 skips it but is still written to ".Time", ".Time.Original" and
            // ".Time.Extended", which differ only in their numeric arguments.
            if (durationElapsedRealtime < 20000) {
                this.mRecordHistogramProxy.recordCustomTimesHistogram(100, durationElapsedRealtime, 1, 20000, str.concat(".Time.Finite"), TimeUnit.MILLISECONDS);
            }
            this.mRecordHistogramProxy.recordCustomTimesHistogram(1000, durationElapsedRealtime, 1, 20000, str.concat(".Time"), TimeUnit.MILLISECONDS);
            this.mRecordHistogramProxy.recordCustomTimesHistogram(100, durationElapsedRealtime, 1, 20000, str.concat(".Time.Original"), TimeUnit.MILLISECONDS);
            this.mRecordHistogramProxy.recordCustomTimesHistogram(100, durationElapsedRealtime, 1, 200000, str.concat(".Time.Extended"), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Records the interval's uptime duration under the name plus ".Uptime", passing the caller's j
     * through as the fourth argument. Nothing is recorded for a null interval.
     */
    public final void recordPerformanceUptimeHistogram(EventInterval eventInterval, String str, long j) {
        if (eventInterval != null) {
            this.mRecordHistogramProxy.recordCustomTimesHistogram(200, eventInterval.getDurationUptimeMillis(), 1, j, str.concat(".Uptime"), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Each listener is unregistered only if its field is non-null, and the field is cleared
     * afterwards, so a second call does nothing. The draw listener is removed from the dispatcher
     * even when it was called directly instead of being added.
     */
    public final void removeListeners$1() {
        StartPerformanceMetrics$BrowserProcessStartedListener browserProcessStartedListener = this.mBrowserProcessStartedListener;
        if (browserProcessStartedListener != null) {
            this.mBrowserLoadingController.removeLoadingListener(browserProcessStartedListener);
            this.mBrowserProcessStartedListener = null;
        }
        TabNavigationObserver sessionsRestoredObserver = this.mSessionsRestoredObserver;
        if (sessionsRestoredObserver != null) {
            this.mTabNavigationEvents.removeObserver(sessionsRestoredObserver);
            this.mSessionsRestoredObserver = null;
        }
        StartPerformanceMetrics$OnDrawListener onDrawListener = this.mOnDrawListener;
        if (onDrawListener != null) {
            this.mFrameDrawTimeDispatcher.mOnDrawListeners.removeObserver(onDrawListener);
            this.mOnDrawListener = null;
        }
    }
}
