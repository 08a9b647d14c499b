package com.yandex.android.stats;

import com.yandex.browser.report.MainReporter;
import NAlice.NAliceApi.MessageHelper;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;
import androidx.core.os.BundleAppKt;

import com.facebook.FacebookSdk$$ExternalSyntheticLambda1;
import com.yandex.android.log.AppLaunchTimingStage;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.browser.TrackStateTask;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.config.Features;
import com.yandex.browser.debugpanel.EventWriteRunnable;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl;
import com.yandex.browser.report.mvi.ActivityDrawReportTask;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.pay.base.api.YPay;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.ScarabObjectCreationException;
import ru.yandex.searchplugin.stats.SearchAppMetricsReporter;

import yads.DownloadStorage;

/**
 * Collects app-launch and work timing events, then reports them as time histograms through the
 * lazily fetched SearchAppMetricsReporter. The public track* methods wrap each event in a State
 * object, add it to mStateBlockingQueue and post mTrackStateRunnable on the small-time executor's
 * handler after 3000 ms. Per-stage session timings sit in mStartScenario's map. startNewSession
 * flushes them through dumpSessionTimingsToHistograms, which turns each into milliseconds since
 * session start and reports it under a name built from start type, destination and stage. It then
 * resets the session fields and stores a new RequestId in the AppLaunchSessionHolder.
 */
public final class AppPerformanceStatsManagerImpl {
    public boolean mAppWasOnForegroundAtLaunchTime = true;
    public String mBackgroundLaunchSource;
    public final Context mContext;
    public String mForegroundLaunchDestination;
    public String mForegroundLaunchSource;
    public boolean mFirstSessionHandled;
    public AppPerformanceTimeHolder mSessionStartTimeStamp = null;
    public final TrackStateTask mTrackStateRunnable = new TrackStateTask(this, 7);
    public final AtomicBoolean mTrackStateRunnableIsScheduled = new AtomicBoolean(false);
    public final LinkedBlockingQueue mStateBlockingQueue = new LinkedBlockingQueue();
    /**
     * Start type of the current session, used in histogram names. It is replaced only at the end
     * of startNewSession's reset, after the dump has already used the old value.
     */
    public int mSessionStartType = 1;
    public volatile int mSessionStartTypeHint = 0;
    public final SmallTimeExecutorModule$2 mSmallTimeExecutor;
    public String mConnectionType = "UNKNOWN";
    public final Lazy mMetricsReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mEventWriter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mMobileVelocityIndexReporter;
    public final AppLaunchSessionHolder mAppLaunchSessionHolder;
    /**
     * Holds the session's stage-to-SessionTiming map (mTimings), the launch destination used for
     * filtering, the mMainActivityLeft and mMordaLeft flags and the session start holder. All of
     * these except the destination are reset by startNewSession.
     */
    public final DownloadStorage mStartScenario = new DownloadStorage(2);
    public final ArrayMap mWorkStartTimestamps = new ArrayMap();
    public boolean mFirstFrameTimestampWasDumped = false;

    public AppPerformanceStatsManagerImpl(Context context, AppLaunchSessionHolder appLaunchSessionHolder, SmallTimeExecutorModule$2 smallTimeExecutor, Lazy metricsReporter, Yatagan$FeedSdkComponent$DoubleCheck eventWriter, Yatagan$FeedSdkComponent$DoubleCheck mobileVelocityIndexReporter) {
        // Only the application context is kept, so this object does not hold on to an Activity
        // that may have been passed in.
        this.mContext = context.getApplicationContext();
        this.mAppLaunchSessionHolder = appLaunchSessionHolder;
        this.mSmallTimeExecutor = smallTimeExecutor;
        this.mMetricsReporter = metricsReporter;
        this.mEventWriter = eventWriter;
        this.mMobileVelocityIndexReporter = mobileVelocityIndexReporter;
    }

    /**
     * Stamps the stage with a newly constructed AppPerformanceTimeHolder and routes it through the
     * same queue as the two-argument overload.
     */
    public final void trackState(AppLaunchTimingStage stage) {
        trackState(stage, new AppPerformanceTimeHolder());
    }

    public final void trackState(AppLaunchTimingStage stage, AppPerformanceTimeHolder holder) {
        trackStateImpl(new AppPerformanceStatsManagerImpl$AppLaunchTiming(this, stage, holder));
    }

    /**
     * Maps the ordinal that the helper gives for i to a fixed label for each of the four fetch
     * phases. Any other ordinal yields "Unknown".
     */
    public static String formatStage(int i) {
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i)) {
            case 0:
                return "FromSessionStartToRequestStart";
            case 1:
                return "FromRequestStartToReadStart";
            case 2:
                return "FromReadStartToReadFinish";
            case 3:
                return "FromReadFinishToProcessingFinish";
            default:
                return "Unknown";
        }
    }

    /**
     * Reports and discards every pending stage timing in two passes. The first pass nulls out
     * stages that do not belong to the launch scenario. The second pass turns each surviving
     * timing into an elapsed duration and reports it to a histogram chosen by stage ordinal; a few
     * stages also go to the event writer or the velocity-index reporter. A nulled value marks an
     * entry as done, so entries are never removed during iteration.
     */
    public final void dumpSessionTimingsToHistograms() {
        String join;
        DownloadStorage downloadStorage = this.mStartScenario;
        ArrayMap arrayMap = (ArrayMap) downloadStorage.mTimings;
        // Keep only the stages that belong to the scenario of the current launch destination
        for (Map.Entry entry : (Set<Map.Entry>) arrayMap.entrySet()) {
            if (entry.getValue() != null) {
                AppLaunchTimingStage appLaunchTimingStage = (AppLaunchTimingStage) entry.getKey();
                String str = (String) downloadStorage.mLaunchDestination;
                // APPLICATION_INIT, a null destination and any destination other than the three
                // listed all fall through to setValue(null). In those cases nothing from this pass
                // survives.
                if (!AppLaunchTimingStage.APPLICATION_INIT.equals(appLaunchTimingStage) && str != null) {
                    switch (str) {
                        case "MORDA":
                            switch (appLaunchTimingStage.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 17:
                                    // This continue moves to the next map entry, so it skips the
                                    // setValue(null) below and keeps the entry. The break in the
                                    // default case leaves the entry to be nulled.
                                    continue;
                                default:
                                    break;
                            }
                            break;
                        case "ZERO_SUGGEST":
                            switch (appLaunchTimingStage.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 22:
                                    continue;
                                default:
                                    break;
                            }
                            break;
                        case "SPEECHKIT":
                            switch (appLaunchTimingStage.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 23:
                                case 24:
                                case 25:
                                    continue;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                entry.setValue(null);
            }
        }
        // The second pass sees only entries that survived the filter. Each one is reported at most
        // once because it is nulled right after its duration is read.
        for (Map.Entry entry2 : (Set<Map.Entry>) arrayMap.entrySet()) {
            AppLaunchTimingStage appLaunchTimingStage2 = (AppLaunchTimingStage) entry2.getKey();
            SessionTiming sessionTiming = (SessionTiming) entry2.getValue();
            if (sessionTiming != null) {
                AppPerformanceTimeHolder appPerformanceTimeHolder = sessionTiming.getStageTimestamp();
                AppPerformanceTimeHolder appPerformanceTimeHolder2 = sessionTiming.getSessionStartTimeStamp();
                // The elapsed time is the difference of the two performance-clock readings. For
                // example, a stage at 1500 with a session start at 1200 gives 300 ms. If there is
                // no start stamp, the raw clock value is used.
                long time = appPerformanceTimeHolder.mPerformanceClockTime;
                if (appPerformanceTimeHolder2 != null) {
                    time -= appPerformanceTimeHolder2.mPerformanceClockTime;
                }
                entry2.setValue(null);
                int i = this.mSessionStartType;
                // The name is chosen from mForegroundLaunchDestination, not from the
                // mStartScenario destination used by the filter. For example, MORDA with stage
                // name X gives "StartupTime.", the formatted start type, "." and X.
                String str2 = this.mForegroundLaunchDestination;
                if (str2 != null) {
                    switch (str2) {
                        case "MORDA":
                            join = ZoomStateImpl$$ExternalSyntheticOutline0.m("StartupTime.", BundleAppKt.formatStartType(i), ".", appLaunchTimingStage2.mStageName);
                            break;
                        case "ZERO_SUGGEST":
                            join = ZoomStateImpl$$ExternalSyntheticOutline0.m("StartupTime.", BundleAppKt.formatStartType(i), ".Suggest.", appLaunchTimingStage2.mStageName);
                            break;
                        case "SPEECHKIT":
                            join = ZoomStateImpl$$ExternalSyntheticOutline0.m("StartupTime.", BundleAppKt.formatStartType(i), ".Alice.", appLaunchTimingStage2.mStageName);
                            break;
                        default:
                            join = null;
                            break;
                    }
                } else {
                    join = null;
                }
                // A missing name ends the whole method, not just this entry. Later entries stay
                // non-null and are not reported in this call.
                if (join == null) {
                    Objects.toString(appLaunchTimingStage2);
                    return;
                }
                Yatagan$FeedSdkComponent$DoubleCheck eventWriterProvider = this.mEventWriter;
                // The ordinal picks the histogram arguments. Ordinals 0–4 use 100, 1 and 10000.
                // The 400, 1, 20000 group covers 5, 6, 8–10 and 18–25. Ordinals 11, 12 and 15–17
                // use 1000, 1, 120000. Ordinals 13 and 14 break to the shared tail after the
                // switch, and 7 is dropped without a report.
                switch (appLaunchTimingStage2.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        metricsReporter().reportTimeMetric(100, time, 1L, 10000L, join, TimeUnit.MILLISECONDS);
                        continue;
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        metricsReporter().reportTimeMetric(400, time, 1L, 20000L, join, TimeUnit.MILLISECONDS);
                        continue;
                    case 7:
                        continue;
                    // Like its group, this stage is reported with 400/20000, and it is also handed
                    // to the event writer on the UI thread when one is present.
                    case 10: {
                        metricsReporter().reportTimeMetric(400, time, 1L, 20000L, join, TimeUnit.MILLISECONDS);
                        Object eventWriter = ((ExternalOptional) eventWriterProvider.get()).optional.value;
                        if (eventWriter != null) {
                            YPay.postOnUiThread(new EventWriteRunnable(8, (EventWriter) eventWriter, sessionTiming, join), 6);
                        }
                        continue;
                    }
                    case 11:
                    case 12:
                        metricsReporter().reportTimeMetric(1000, time, 1L, 120000L, join, TimeUnit.MILLISECONDS);
                        continue;
                    case 13:
                        break;
                    // This stage is reported twice: once under its own name through the shared
                    // tail, and once under the fixed name "StartupTime.Morda.Cards".
                    case 14: {
                        SearchAppMetricsReporter metricsReporter = metricsReporter();
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        metricsReporter.reportTimeMetric(200, time, 1L, 20000L, "StartupTime.Morda.Cards", timeUnit);
                        // Values of 20000 ms or more are left out of the ".Finite" variants. The
                        // destination-specific ".Finite" name is only used when the session start
                        // type equals 1.
                        if (time < 20000L) {
                            if (ZoomStateImpl$$ExternalSyntheticOutline0.equals(1, this.mSessionStartType)) {
                                metricsReporter().reportTimeMetric(200, time, 1L, 20000L, join.concat(".Finite"), timeUnit);
                            }
                            metricsReporter().reportTimeMetric(200, time, 1L, 20000L, "StartupTime.Morda.Cards.Finite", timeUnit);
                        }
                        // The velocity-index draw report is sent only when the feature flag is on
                        // and the foreground destination is MORDA.
                        if (Features.CONSECUTIVE_DOUBLE_RESUME_WORKAROUND.isEnabled() && "MORDA".equals(this.mForegroundLaunchDestination)) {
                            Object reporter = ((ExternalOptional) this.mMobileVelocityIndexReporter.get()).optional.value;
                            if (reporter != null) {
                                MobileVelocityIndexReporterImpl mobileVelocityIndexReporterImpl = (MobileVelocityIndexReporterImpl) reporter;
                                Activity activity = null;
                                // Blocks until the UI thread returns an Activity. An
                                // ExecutionException leaves activity null, so the draw report is
                                // skipped; any other exception propagates out of the dump.
                                try {
                                    activity = (Activity) YPay.runOnUiThreadBlocking(new FacebookSdk$$ExternalSyntheticLambda1(2));
                                } catch (Exception e) {
                                    // the blocking call may rethrow an undeclared ExecutionException
                                    if (!(e instanceof ExecutionException)) {
                                        throw e;
                                    }
                                }
                                if (activity != null) {
                                    // The draw task gets the stage's uptime-millis reading, not
                                    // the elapsed duration computed above.
                                    long j = appPerformanceTimeHolder.mUptimeMillis;
                                    YPay.runOnUiThread(new ActivityDrawReportTask(mobileVelocityIndexReporterImpl, activity, j, 1), 6);
                                }
                            }
                        }
                        break;
                    }
                    case 15:
                    case 16:
                    case 17:
                        metricsReporter().reportTimeMetric(1000, time, 1L, 120000L, join, TimeUnit.MILLISECONDS);
                        continue;
                    default:
                        appLaunchTimingStage2.toString();
                        continue;
                }
                // Reached only for ordinals 13 and 14. A duration above the 20000 passed as the
                // upper argument is logged as an error with its value, but it is still reported
                // below.
                if (time > 20000L) {
                    MainReporter.logError(MessageHelper.concat("Duration of ", join, " exceeds max"), Key$$ExternalSyntheticOutline0.m(time, "Value: "), new Throwable());
                }
                metricsReporter().reportTimeMetric(200, time, 1L, 20000L, join, TimeUnit.MILLISECONDS);
                Object eventWriter = ((ExternalOptional) eventWriterProvider.get()).optional.value;
                if (eventWriter != null) {
                    YPay.postOnUiThread(new EventWriteRunnable(8, (EventWriter) eventWriter, sessionTiming, join), 6);
                }
            }
        }
    }

    /**
     * Each call resolves the Lazy again rather than caching the reporter in a field.
     */
    public final SearchAppMetricsReporter metricsReporter() {
        return (SearchAppMetricsReporter) this.mMetricsReporter.get();
    }

    /**
     * Order matters here. The previous session's timings must be dumped before the map is cleared,
     * or they would be lost. The dump must also run before mSessionStartType is overwritten, so
     * that the old session is reported under its own start type.
     */
    public final RequestId startNewSession(AppPerformanceTimeHolder appPerformanceTimeHolder, int i) {
        dumpSessionTimingsToHistograms();
        DownloadStorage downloadStorage = this.mStartScenario;
        ((ArrayMap) downloadStorage.mTimings).clear();
        downloadStorage.mMainActivityLeft = false;
        downloadStorage.mMordaLeft = false;
        downloadStorage.mSessionStart = appPerformanceTimeHolder;
        this.mSessionStartTimeStamp = appPerformanceTimeHolder;
        this.mFirstFrameTimestampWasDumped = false;
        this.mSessionStartType = i;
        AppLaunchSessionHolder appLaunchSessionHolder = this.mAppLaunchSessionHolder;
        RequestId newRequestId;
        // The new id is built and published under the holder's lock, so readers that take the same
        // lock never see a half-updated session id.
        synchronized (appLaunchSessionHolder) {
            String sessionUuid = UUID.randomUUID().toString();
            try {
                // The id comes from a random UUID. If the first RequestId construction throws
                // ScarabObjectCreationException, a second one is built from the same UUID with
                // false as the first argument.
                newRequestId = new RequestId(true, sessionUuid, 7);
            } catch (ScarabObjectCreationException e) {
                newRequestId = new RequestId(false, sessionUuid, 7);
            }
            appLaunchSessionHolder.mSessionId = newRequestId;
        }
        return newRequestId;
    }

    /**
     * Queues the connection status before the launch status, so both go into the queue in that
     * order. The launch status records the given source, whether the call came from the UI thread,
     * and a new time holder.
     */
    public final void trackBackgroundLaunchStatus(String str) {
        trackStateImpl(new AppPerformanceStatsManagerImpl$ConnectionStatus(this));
        trackStateImpl(new AppPerformanceStatsManagerImpl$AppLaunchStatus(this, null, null, str, com.yandex.images.utils.ThreadUtils.isOnUiThread(), new AppPerformanceTimeHolder()));
    }

    public final void trackState(int i) {
        trackStateImpl(new AppPerformanceStatsManagerImpl$FirstAppLaunchTiming(this, i, new AppPerformanceTimeHolder()));
    }

    /**
     * The state is always queued, but the runnable is posted only when the flag flips from false
     * to true. Calls made while the flag is still set just add to the queue, leaving a single
     * delayed post pending 3000 ms out.
     */
    public final void trackStateImpl(AppPerformanceStatsManagerImpl$State state) {
        this.mStateBlockingQueue.add(state);
        if (this.mTrackStateRunnableIsScheduled.compareAndSet(false, true)) {
            this.mSmallTimeExecutor.handler.postDelayed(this.mTrackStateRunnable, 3000L);
        }
    }

    /**
     * Queues a work event carrying its name, the int argument and a time holder created at call
     * time.
     */
    public final void trackWork(int i, String str) {
        trackStateImpl(new AppPerformanceStatsManagerImpl$WorkState(this, str, i, new AppPerformanceTimeHolder()));
    }
}
