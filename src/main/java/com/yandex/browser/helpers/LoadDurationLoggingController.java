/*
 * Collects timestamps of the main activity's startup milestones. Once every required one is
 * present, it turns them into intervals and records them as duration histograms, trace events and
 * one reporter event. The timestamp fields are filled from outside. Any caller may invoke
 * tryRecordDurations, and FirstFrameListener does so after setting the first-frame timestamp. It
 * does nothing until the set is complete and mStartupType has left its initial value 5.
 * mStartupType chooses between .First, .Cold and .Warm names, cold and warm starts are then split
 * by the BrowserBootstrapState flags, and non-warm starts also hand the startup duration to a
 * LoggingTask.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import coil.util._SvgUtils;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferences$FirstAccessMeasure;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.devtools.FirstStartMetricsStatus;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl;
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl$$ExternalSyntheticLambda8;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils$$ExternalSyntheticLambda0;

public final class LoadDurationLoggingController {
    public final Context mContext;
    public final Lazy mPreferencesManager;
    /**
     * Built in the constructor with -1 start values. FirstFrameListener uses it to report GC
     * activity until the first frame, and it skips the count while gcCountAtStart is still -1.
     */
    public final GcStatsHistogramMonitor mGcStatsHistogramMonitor;
    /**
     * Lazily supplies BrowserBootstrapState, whose mIsBrowserOpenWithTab and
     * mIsBrowserOpenInSuggest flags choose the Sentry, ActiveOmnibox or InactiveOmnibox suffix.
     */
    public final LazyProvider mBrowserBootstrapState;
    public final LazyProvider mFrameDrawTimeDispatcher;
    public final DoubleCheckProvider mEntriesProcStatLogger;
    /**
     * LoggingTask calls readStat through this holder to get the start time of the current process.
     */
    public final ActivityHolder mStartTimeProvider;
    /**
     * Holds the SharedPreferences where LoggingTask keeps last_proc_init_time, and also serves as
     * the lock around that access.
     */
    public final TabSyncNewTabInfo mDurationLoggerPreferences;
    public final StartTimeMetricaLogger mStartTimeMetricaLogger;
    /**
     * Its callbacks (a DataUsageStorage) receive the histograms, its dialog (an EventWriter)
     * receives trace events, and its viewHolder holds an Optional FirstStartMetricsStatus.
     */
    public final AssertionDialog mLogger;
    /**
     * The Optional's value may be null; the warm path posts the first-frame time only when a
     * reporter is present.
     */
    public final Optional mMobileVelocityIndexReporter;
    /**
     * These stay null until assigned. Browser ready, onCreate end, onResume end, pre-drawn, first
     * frame draw end and onCreate dispatch end are all required before anything is recorded. The
     * remaining ones only turn their intervals into EventInterval.EMPTY when missing.
     */
    public EventTimestamp mBrowserReadyTimestamp;
    public EventTimestamp mMainActivityConstructorTimestamp;
    /**
     * Set by FirstFrameListener; once non-null, later first-frame callbacks leave it and recording
     * alone.
     */
    public EventTimestamp mMainActivityFirstFrameDrawEndTimestamp;
    public EventTimestamp mMainActivityOnCreateDispatchEndTimestamp;
    public EventTimestamp mMainActivityOnCreateDispatchStartTimestamp;
    public EventTimestamp mMainActivityOnCreateEndTimestamp;
    public EventTimestamp mMainActivityOnCreateStartTimestamp;
    public EventTimestamp mMainActivityOnResumeEndTimestamp;
    public EventTimestamp mMainActivityPreDrawnTimestamp;
    /**
     * While true, FirstFrameListener neither stores the first-frame timestamp nor triggers
     * recording.
     */
    public boolean mWasActivityPaused;
    /**
     * -1 marks a value that has not been captured yet.
     */
    public long mMainActivityOnCreateStartElapsedRealtime = -1L;
    public long mMainActivityOnCreateStartWallClockTime = -1L;
    public long mMainActivityOnCreateEndElapsedRealtime = -1L;
    public long mMainActivityOnCreateEndWallClockTime = -1L;
    /**
     * 0, 1 and 2 select the First, Cold and Warm names. The initial 5 blocks tryRecordDurations
     * entirely, and any other value records nothing in the switch and stops before the open-mode
     * split.
     */
    public int mStartupType = 5;

    /**
     * Only some arguments are kept in fields. The histogram proxy is wrapped into the GC monitor
     * rather than stored directly.
     */
    public LoadDurationLoggingController(
        Application application,
        Lazy preferencesManagerProvider,
        RecordHistogramProxyImpl recordHistogramProxyImpl,
        CommonInitPreferences loadTimeReporter,
        XmlStartupInfoParser xmlStartupInfoParser,
        LazyProvider browserBootstrapState,
        LazyProvider frameDrawTimeDispatcher,
        DoubleCheckProvider entriesProcStatLogger,
        AssertionDialog assertionDialog,
        OverlayUiHelper$Default overlayUiHelper,
        ActivityHolder activityHolder,
        TabSyncNewTabInfo tabSyncNewTabInfo,
        StartTimeMetricaLogger drawableUtils,
        IOUtils$$ExternalSyntheticLambda0 ioUtilsLambda,
        Optional mobileVelocityIndexReporter) {
        this.mContext = application;
        this.mPreferencesManager = preferencesManagerProvider;
        // gcCountAtStart and gcTimeAtStart start at -1 so the monitor can tell that no baseline
        // has been taken yet.
        GcStatsHistogramMonitor gcStatsMonitor = new GcStatsHistogramMonitor();
        gcStatsMonitor.gcCountAtStart = -1;
        gcStatsMonitor.gcTimeAtStart = -1L;
        gcStatsMonitor.source = recordHistogramProxyImpl;
        this.mGcStatsHistogramMonitor = gcStatsMonitor;
        this.mBrowserBootstrapState = browserBootstrapState;
        this.mFrameDrawTimeDispatcher = frameDrawTimeDispatcher;
        this.mEntriesProcStatLogger = entriesProcStatLogger;
        this.mLogger = assertionDialog;
        this.mStartTimeProvider = activityHolder;
        this.mDurationLoggerPreferences = tabSyncNewTabInfo;
        this.mStartTimeMetricaLogger = drawableUtils;
        this.mMobileVelocityIndexReporter = mobileVelocityIndexReporter;
    }

    /**
     * Returns silently while any required timestamp is missing or the startup type is still 5, so
     * it can be called after every milestone. Each call made once everything is present records
     * again. The activity is only handed to the MVI reporter on warm starts.
     */
    public final void tryRecordDurations(Activity activity) {
        EventTimestamp browserReadyTimestamp = this.mBrowserReadyTimestamp;

        if (browserReadyTimestamp != null &&
            this.mMainActivityOnCreateEndTimestamp != null &&
            this.mMainActivityOnResumeEndTimestamp != null &&
            this.mMainActivityPreDrawnTimestamp != null &&
            this.mMainActivityFirstFrameDrawEndTimestamp != null &&
            this.mMainActivityOnCreateDispatchEndTimestamp != null &&
            this.mStartupType != 5) {

            EventTimestamp constructorTimestamp = this.mMainActivityConstructorTimestamp;
            // EMPTY is compared by reference below to tell whether an interval could be built. A
            // missing endpoint must therefore map to this same instance, never to a new interval.
            EventInterval empty = EventInterval.EMPTY;
            EventInterval startupInterval;
            // Without a constructor timestamp the startup interval is EMPTY, which also stops the
            // LoggingTask below from starting.
            if (constructorTimestamp != null) {
                startupInterval = new EventInterval(this.mMainActivityConstructorTimestamp, browserReadyTimestamp);
                startupInterval.getDurationUptimeMillis();
            } else {
                startupInterval = empty;
            }

            EventInterval createInterval;
            // Create and create-dispatch span their own start and end timestamps; UI usable, UI
            // visible and frame drawn all start at onCreate start.
            if (this.mMainActivityOnCreateStartTimestamp == null || this.mMainActivityOnCreateEndTimestamp == null) {
                createInterval = empty;
            } else {
                createInterval = new EventInterval(this.mMainActivityOnCreateStartTimestamp, this.mMainActivityOnCreateEndTimestamp);
            }
            EventInterval createDispatchInterval;
            if (this.mMainActivityOnCreateDispatchStartTimestamp == null || this.mMainActivityOnCreateDispatchEndTimestamp == null) {
                createDispatchInterval = empty;
            } else {
                createDispatchInterval = new EventInterval(this.mMainActivityOnCreateDispatchStartTimestamp, this.mMainActivityOnCreateDispatchEndTimestamp);
            }

            EventInterval uiUsableInterval;
            if (this.mMainActivityOnResumeEndTimestamp != null && this.mMainActivityOnCreateStartTimestamp != null) {
                uiUsableInterval = new EventInterval(this.mMainActivityOnCreateStartTimestamp, this.mMainActivityOnResumeEndTimestamp);
                uiUsableInterval.getDurationUptimeMillis();
            } else {
                uiUsableInterval = empty;
            }

            EventInterval uiVisibleInterval;
            if (this.mMainActivityOnCreateStartTimestamp != null && this.mMainActivityPreDrawnTimestamp != null) {
                uiVisibleInterval = new EventInterval(this.mMainActivityOnCreateStartTimestamp, this.mMainActivityPreDrawnTimestamp);
                uiVisibleInterval.getDurationUptimeMillis();
            } else {
                uiVisibleInterval = empty;
            }

            EventInterval frameDrawnInterval;
            if (this.mMainActivityFirstFrameDrawEndTimestamp == null || this.mMainActivityOnCreateStartTimestamp == null) {
                frameDrawnInterval = empty;
            } else {
                frameDrawnInterval = new EventInterval(this.mMainActivityOnCreateStartTimestamp, this.mMainActivityFirstFrameDrawEndTimestamp);
            }

            int startupType = this.mStartupType;
            // Warm starts never launch the LoggingTask. Otherwise it receives the startup duration
            // in uptime milliseconds and runs on the parallel executor, keeping its preference and
            // file work off this thread.
            if (startupType != 2 && startupInterval != empty) {
                new LoadDurationLoggingController$LoggingTask(this, startupInterval.getDurationUptimeMillis()).executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
            }

            // 0 is a first start, 1 a cold start and 2 a warm start, going by the name suffixes
            // recorded in each branch.
            startupType = this.mStartupType;
            if (startupType != 0) {
                if (startupType != 1) {
                    if (startupType == 2) {
                        ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(startupInterval, "ABRO.StartupTime.Warm");
                        ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Warm");
                        ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(createInterval, "ABRO.YBMA.Create.Warm");
                        ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(createDispatchInterval, "ABRO.YBMA.Create.Dispatch.Warm");
                        // The MVI reporter gets the activity and the first-frame uptime, posted to
                        // the UI thread through YPay.runOnUiThread.
                        Object reporter = this.mMobileVelocityIndexReporter.value;
                        if (reporter != null) {
                            MobileVelocityIndexReporterImpl reporterImpl = (MobileVelocityIndexReporterImpl) reporter;
                            long uptimeMillis = this.mMainActivityFirstFrameDrawEndTimestamp.uptimeMillis;
                            YPay.runOnUiThread(new MobileVelocityIndexReporterImpl$$ExternalSyntheticLambda8(reporterImpl, activity, uptimeMillis, 0), 6);
                        }
                    }
                } else {
                    AssertionDialog logger = this.mLogger;
                    // Application constructor time comes from static timestamps in _SvgUtils. It
                    // is measured in elapsed realtime, unlike the uptime-based intervals
                    // elsewhere, and is passed with 20, 1 and 150 to the custom times histogram.
                    EventInterval constructorInterval = new EventInterval(_SvgUtils.sApplicationCreationStart, _SvgUtils.sApplicationConstructorFinish);
                    DataUsageStorage callbacks = (DataUsageStorage) logger.callbacks;
                    if (constructorInterval != empty) {
                        ((RecordHistogramProxyImpl)callbacks.clock).recordCustomTimesHistogram(20, constructorInterval.getDurationElapsedRealtime(), 1L, 150L, "ABRO.StartupTime.Application.Constructor", TimeUnit.MILLISECONDS);
                    }

                    AssertionDialog logger2 = this.mLogger;
                    EventTimestamp start = _SvgUtils.sApplicationCreationStart;
                    EventTimestamp end = _SvgUtils.sApplicationCreationFinished;
                    EventInterval applicationInitInterval;
                    // If either application-creation timestamp is null, the EMPTY interval is
                    // recorded and written in its place.
                    if (start == null || end == null) {
                        applicationInitInterval = empty;
                    } else {
                        applicationInitInterval = new EventInterval(_SvgUtils.sApplicationCreationStart, _SvgUtils.sApplicationCreationFinished);
                    }
                    ((DataUsageStorage)logger2.callbacks).recordColdStartDurationHistogram(applicationInitInterval, "ABRO.StartupTime.Application.Init");
                    ((EventWriter)logger2.dialog).writeEvent(applicationInitInterval, "ABRO.StartupTime.Application.Init");

                    AssertionDialog logger3 = this.mLogger;
                    // The first-access measure is static and may be null or lack an end timestamp;
                    // either case yields EMPTY.
                    CommonPreferences$FirstAccessMeasure measure = CommonPreferences.sFirstAccessMeasure;
                    EventTimestamp measureEnd;
                    EventInterval prefsBlockingInterval;
                    if (measure == null || measure.mEndTimestamp == null || (measureEnd = measure.mEndTimestamp) == null) {
                        prefsBlockingInterval = empty;
                    } else {
                        prefsBlockingInterval = new EventInterval(measure.mBeginTimestamp, measureEnd);
                    }
                    RecordHistogramProxyImpl proxyImpl = (RecordHistogramProxyImpl) ((DataUsageStorage)logger3.callbacks).clock;
                    long durationUptimeMillis;
                    // A recorded 0 is reserved for a missing measurement: a real 0 ms duration is
                    // bumped to 1, while for example 37 ms stays 37. The value is passed with 50,
                    // 1 and 1000.
                    if (prefsBlockingInterval == empty) {
                        durationUptimeMillis = 0L;
                    } else {
                        long duration = prefsBlockingInterval.getDurationUptimeMillis();
                        durationUptimeMillis = duration == 0L ? 1L : duration;
                    }
                    proxyImpl.recordCustomTimesHistogram(50, durationUptimeMillis, 1L, 1000L, "ABRO.StartupTime.Prefs.Common.BlockingTime", TimeUnit.MILLISECONDS);
                    ((EventWriter)logger3.dialog).writeEvent(prefsBlockingInterval, "ABRO.StartupTime.Prefs.Common.BlockingTime");

                    // Cold starts record and also write trace events for startup, UI visible and
                    // frame drawn. UI usable and the two create intervals are only recorded.
                    AssertionDialog logger4 = this.mLogger;
                    ((DataUsageStorage)logger4.callbacks).recordColdStartDurationHistogram(startupInterval, "ABRO.StartupTime.Cold");
                    ((EventWriter)logger4.dialog).writeEvent(startupInterval, "ABRO.StartupTime.Cold");

                    ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(uiUsableInterval, "ABRO.TimeUntilUiUsable.Cold");

                    AssertionDialog logger5 = this.mLogger;
                    ((DataUsageStorage)logger5.callbacks).recordDefaultDurationHistogram(uiVisibleInterval, "ABRO.TimeUntilUiVisible.Cold");
                    ((EventWriter)logger5.dialog).writeEvent(uiVisibleInterval, "ABRO.TimeUntilUiVisible.Cold");

                    AssertionDialog logger6 = this.mLogger;
                    ((DataUsageStorage)logger6.callbacks).recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Cold");
                    ((EventWriter)logger6.dialog).writeEvent(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Cold");

                    ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(createInterval, "ABRO.YBMA.Create.Cold");
                    ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(createDispatchInterval, "ABRO.YBMA.Create.Dispatch.Cold");
                }
            } else {
                // On a first start the FirstStartMetricsStatus, if present, is flagged as reported
                // right after the startup histogram and trace event.
                AssertionDialog logger7 = this.mLogger;
                ((DataUsageStorage)logger7.callbacks).recordColdStartDurationHistogram(startupInterval, "ABRO.StartupTime.First");
                ((EventWriter)logger7.dialog).writeEvent();
                Object metricsStatusValue = ((Optional) logger7.viewHolder).value;
                if (metricsStatusValue != null) {
                    ((FirstStartMetricsStatus) metricsStatusValue).firstStartReported = true;
                }
                ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(uiUsableInterval, "ABRO.TimeUntilUiUsable.First");
                ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(createInterval, "ABRO.YBMA.Create.First");
                ((DataUsageStorage)this.mLogger.callbacks).recordDefaultDurationHistogram(createDispatchInterval, "ABRO.YBMA.Create.Dispatch.First");
            }

            // Split cold and warm starts by how the browser was opened (sentry page or omnibox).
            startupType = this.mStartupType;
            // Only cold and warm starts continue; first starts and any other type end here.
            if (startupType != 1 && startupType != 2) {
                return;
            }
            AssertionDialog logger8 = this.mLogger;
            LazyProvider browserBootstrapState = this.mBrowserBootstrapState;

            // Warm starts only split frame-drawn time. Neither flag set counts as Sentry,
            // open-in-suggest counts as ActiveOmnibox, and open-with-tab without suggest counts as
            // InactiveOmnibox. Suggest wins when both flags are set.
            if (startupType == 2) {
                if (!((BrowserBootstrapState)browserBootstrapState.get()).mIsBrowserOpenWithTab && !((BrowserBootstrapState)browserBootstrapState.get()).mIsBrowserOpenInSuggest) {
                    ((DataUsageStorage)logger8.callbacks).recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Warm.Sentry");
                    return;
                }

                if (((BrowserBootstrapState)browserBootstrapState.get()).mIsBrowserOpenInSuggest) {
                    ((DataUsageStorage)logger8.callbacks).recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Warm.ActiveOmnibox");
                } else {
                    ((DataUsageStorage)logger8.callbacks).recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Warm.InactiveOmnibox");
                }
                return;
            }

            // Same classification as the warm branch, kept in isSentry because the reporter event
            // at the end depends on it.
            boolean isSentry = !((BrowserBootstrapState)browserBootstrapState.get()).mIsBrowserOpenWithTab && !((BrowserBootstrapState)browserBootstrapState.get()).mIsBrowserOpenInSuggest;
            boolean isOpenInSuggest = ((BrowserBootstrapState)browserBootstrapState.get()).mIsBrowserOpenInSuggest;
            if (isSentry) {
                // The feed-enabled setting adds a Zen.On or Zen.Off variant of startup time and UI
                // visible time, only on Sentry starts.
                boolean zenEnabled = (Boolean) ((PreferencesManager)this.mPreferencesManager.get()).feedEnabledInSettings.retrieve();
                DataUsageStorage callbacks = (DataUsageStorage) logger8.callbacks;
                callbacks.recordColdStartDurationHistogram(startupInterval, "ABRO.StartupTime.Cold.Sentry");
                callbacks.recordColdStartDurationHistogram(startupInterval, zenEnabled ? "ABRO.StartupTime.Cold.Sentry.Zen.On" : "ABRO.StartupTime.Cold.Sentry.Zen.Off");
                callbacks.recordDefaultDurationHistogram(uiUsableInterval, "ABRO.TimeUntilUiUsable.Cold.Sentry");

                boolean zenEnabled2 = (Boolean) ((PreferencesManager)this.mPreferencesManager.get()).feedEnabledInSettings.retrieve();
                callbacks.recordDefaultDurationHistogram(uiVisibleInterval, "ABRO.TimeUntilUiVisible.Cold.Sentry");
                callbacks.recordDefaultDurationHistogram(uiVisibleInterval, zenEnabled2 ? "ABRO.TimeUntilUiVisible.Cold.Sentry.Zen.On" : "ABRO.TimeUntilUiVisible.Cold.Sentry.Zen.Off");

                callbacks.recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Cold.Sentry");
                callbacks.recordDefaultDurationHistogram(createInterval, "ABRO.YBMA.Create.Cold.Sentry");
                callbacks.recordDefaultDurationHistogram(createDispatchInterval, "ABRO.YBMA.Create.Dispatch.Cold.Sentry");
            } else {
                DataUsageStorage callbacks = (DataUsageStorage) logger8.callbacks;
                if (isOpenInSuggest) {
                    callbacks.recordColdStartDurationHistogram(startupInterval, "ABRO.StartupTime.Cold.ActiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(uiUsableInterval, "ABRO.TimeUntilUiUsable.Cold.ActiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(uiVisibleInterval, "ABRO.TimeUntilUiVisible.Cold.ActiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Cold.ActiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(createInterval, "ABRO.YBMA.Create.Cold.ActiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(createDispatchInterval, "ABRO.YBMA.Create.Dispatch.Cold.ActiveOmnibox");
                } else {
                    callbacks.recordColdStartDurationHistogram(startupInterval, "ABRO.StartupTime.Cold.InactiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(uiUsableInterval, "ABRO.TimeUntilUiUsable.Cold.InactiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(uiVisibleInterval, "ABRO.TimeUntilUiVisible.Cold.InactiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(frameDrawnInterval, "ABRO.TimeUntilFrameDrawn.Cold.InactiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(createInterval, "ABRO.YBMA.Create.Cold.InactiveOmnibox");
                    callbacks.recordDefaultDurationHistogram(createDispatchInterval, "ABRO.YBMA.Create.Dispatch.Cold.Inactive");
                }
            }

            // Only cold starts reach this point, since warm starts returned above.
            long durationUptimeMillis = uiVisibleInterval.getDurationUptimeMillis();
            EventTimestamp start3 = _SvgUtils.sApplicationCreationStart;
            EventTimestamp end3 = _SvgUtils.sApplicationCreationFinished;
            EventInterval applicationCreationInterval;
            if (start3 == null || end3 == null) {
                applicationCreationInterval = empty;
            } else {
                applicationCreationInterval = new EventInterval(_SvgUtils.sApplicationCreationStart, _SvgUtils.sApplicationCreationFinished);
            }
            long appDurationMs = applicationCreationInterval.getDurationUptimeMillis();

            // All values are strings. "cold start" and the sentry or omnibox key hold the UI
            // visible duration, not the startup interval, and "cold start app" holds the
            // application creation duration. For example, a 900 ms UI visible time on a Sentry
            // start puts "900" under both "cold start" and "cold start sentry".
            HashMap event = new HashMap();
            String coldStartTime = String.valueOf(durationUptimeMillis);
            event.put("cold start", coldStartTime);
            String appStartTime = String.valueOf(appDurationMs);
            event.put("cold start app", appStartTime);
            if (isSentry) {
                String sentryVal = String.valueOf(durationUptimeMillis);
                event.put("cold start sentry", sentryVal);
            } else {
                String omniboxVal = String.valueOf(durationUptimeMillis);
                event.put("cold start omnibox", omniboxVal);
            }

            ReportManager.getReporter("main").logEvent("load duration", event);
        }
    }
}
