/*
 * Per-screen state for the velocity index. The constructor copies thresholds, timestamps and
 * score-interval suppliers from Parameters. It takes the pending startup type and builds the
 * metric trackers that compute and report each score. computeScoreInBackgroundAndReport packages a
 * metric into a ScoreReportRequest and runs the score computation inline or on the background
 * executor. getBaseTimestamp picks the reference time metrics are measured from, according to the
 * startup type.
 */
package com.yandex.pulse.mvi;

import android.os.Handler;
import android.os.Looper;

import coil.network.CacheResponse;

import com.yandex.browser.report.ReportManagerTrackerLambda;
import com.yandex.pulse.mvi.longtasks.LongTasksMonitor;
import com.yandex.pulse.mvi.utils.Supplier;
import com.yandex.qrscanner.google.QrTextData;
import com.yandex.quark.files.QuarkDirsImpl;
import com.yandex.videoeditor.VideoEditorTrackerLambda;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.ConnectionPoolApp;

import ru.speechkit.ws.client.StatusLine;

import yads.AliceMusicToolbarViewHolder;
import yads.AlicengerResourcesProvider;
import yads.AliceV2ChatListViewController;
import yads.ScoreComputationRunnable;

public final class MobileVelocityIndexScreenSpecificTracker {
    public final AliceV2ChatListViewController mTrackers;
    public final ScreenToken mScreen;
    public final MetricsReporter mMetricsReporter;
    public final StatusLine mStartupTypeController;
    /**
     * Callback given to the first total score calculator; mTotalScoreV2Callback goes to the
     * second, which exists only with responsiveness tracking.
     */
    public final ConnectionPoolApp mTotalScoreCallback = new ConnectionPoolApp(this, 14);
    public final QuarkDirsImpl mTotalScoreV2Callback = new QuarkDirsImpl(this, 29);
    public final Handler mHandler;
    public final PerformanceTimestamp mApplicationStartTimestamp;
    /**
     * Both screen timestamps start equal to application start, so a warm or hot base exists before
     * they are reassigned.
     */
    public PerformanceTimestamp mLastScreenCreateTimestamp;
    public PerformanceTimestamp mLastScreenStartTimestamp;
    public final Executor mBackgroundExecutor;
    public final LongTasksMonitor mLongTasksMonitor;
    public final boolean mEarlyLongTaskMonitoringEnabled;
    public final boolean mResponsivenessTrackingEnabled;
    public final Supplier mFirstFrameDrawnScoreIntervalsSupplier;
    public final Supplier mFirstContentShownScoreIntervalsSupplier;
    public final Supplier mTotalBlockingTimeScoreIntervalsSupplier;
    public final Supplier mTimeToInteractiveScoreIntervalsSupplier;
    public final Supplier mFirstInputDelayScoreIntervalsSupplier;
    public final Supplier mInteractionToNextPaintScoreIntervalsSupplier;

    public MobileVelocityIndexScreenSpecificTracker(ScreenToken screen, QrTextData qrTextData, MobileVelocityIndexTracker.Parameters params) {
        this.mScreen = screen;
        this.mMetricsReporter = params.mMetricsReporter;
        this.mApplicationStartTimestamp = params.mApplicationStartTimestamp;
        this.mLastScreenCreateTimestamp = this.mApplicationStartTimestamp;
        this.mLastScreenStartTimestamp = this.mApplicationStartTimestamp;
        this.mFirstFrameDrawnScoreIntervalsSupplier = params.mFirstFrameDrawnScoreIntervalsSupplier;
        this.mFirstContentShownScoreIntervalsSupplier = params.mFirstContentShownScoreIntervalsSupplier;
        this.mTotalBlockingTimeScoreIntervalsSupplier = params.mTotalBlockingTimeScoreIntervalsSupplier;
        this.mTimeToInteractiveScoreIntervalsSupplier = params.mTimeToInteractiveScoreIntervalsSupplier;
        this.mFirstInputDelayScoreIntervalsSupplier = params.mFirstInputDelayScoreIntervalsSupplier;
        this.mInteractionToNextPaintScoreIntervalsSupplier = params.mInteractionToNextPaintScoreIntervalsSupplier;
        long minLongTaskDurationMillis = params.mMinLongTaskDurationMillis;
        long minInteractiveWindowMillis = params.mMinInteractiveWindowMillis;
        long waitOptionalMetricsTimeoutMs = params.mWaitOptionalMetricsTimeoutMs;
        long firstInputDelayScoreSendDelayMillis = params.mFirstInputDelayScoreSendDelayMillis;
        double warmStartNormalizationCoefficient = params.mWarmStartNormalizationCoefficient;
        double warmStartNormalizationBase = params.mWarmStartNormalizationBase;
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.mHandler = new Handler(mainLooper);
        Executor executor = params.mBackgroundExecutor;
        if (executor == null) {
            // With no executor supplied, one worker thread runs the background score computations
            // one at a time, in submission order.
            this.mBackgroundExecutor = Executors.newSingleThreadExecutor();
        } else {
            this.mBackgroundExecutor = executor;
        }
        // The Choreographer flag selects the CacheResponse monitor; otherwise
        // AlicengerResourcesProvider watches the main looper. Both get the same minimum long-task
        // duration.
        this.mLongTasksMonitor = params.mChoreographerLongTaskMonitorEnabled ? new CacheResponse(minLongTaskDurationMillis) : new AlicengerResourcesProvider(Looper.getMainLooper(), minLongTaskDurationMillis);
        this.mEarlyLongTaskMonitoringEnabled = params.mEarlyLongTaskMonitoringEnabled;
        this.mResponsivenessTrackingEnabled = params.mResponsivenessTrackingEnabled;
        // Take the pending startup type; screens created afterwards count as warm starts.
        String startupType = qrTextData.text;
        qrTextData.text = "warm";
        // mString of this StatusLine is the startup type read by
        // computeScoreInBackgroundAndReport, getBaseTimestamp and both total score calculators.
        StatusLine statusLine = new StatusLine(4);
        statusLine.mString = startupType;
        this.mStartupTypeController = statusLine;
        TrackerProviderSupplier jsSerializersSupplier = new TrackerProviderSupplier(this, 1);
        ReportManagerTrackerLambda delegate = new ReportManagerTrackerLambda(this, minLongTaskDurationMillis, minInteractiveWindowMillis, params);
        TrackerProviderSupplier popupResetSupplier = new TrackerProviderSupplier(this, 2);
        FirstInputDelayHelper firstInputDelayHelper = new FirstInputDelayHelper(this, firstInputDelayScoreSendDelayMillis);
        // Stays null when responsiveness tracking is off, so that slot of mTrackers is empty.
        VideoEditorTrackerLambda responsivenessTracker = this.mResponsivenessTrackingEnabled ? new VideoEditorTrackerLambda(8, this, params) : null;
        TotalScoreCalculatorSupplier aggregatorSupplier = new TotalScoreCalculatorSupplier(this, params, waitOptionalMetricsTimeoutMs, warmStartNormalizationCoefficient, warmStartNormalizationBase);
        // KeyMetricReporter reads chatListAdapter as the aggregator supplier and caches the built
        // aggregator in chatListViewController.
        this.mTrackers = new AliceV2ChatListViewController(jsSerializersSupplier, delegate, popupResetSupplier, firstInputDelayHelper, responsivenessTracker, aggregatorSupplier);
    }

    public final void computeScoreInBackgroundAndReport(String metricName, long timestampMillis, String text, Supplier supplier) {
        // Read when the call is made, so the request keeps the startup type in force at that
        // moment.
        String startupType = mStartupTypeController.mString;
        ScoreComputationRunnable scoreComputationRunnable = new ScoreComputationRunnable(timestampMillis, supplier,
                new ScoreReportRequest(this, metricName, timestampMillis, text, startupType, mResponsivenessTrackingEnabled));
        if (mResponsivenessTrackingEnabled) {
            // With responsiveness tracking the computation runs synchronously on the caller's
            // thread rather than being queued.
            scoreComputationRunnable.run();
        } else {
            mBackgroundExecutor.execute(scoreComputationRunnable);
        }
    }

    public final PerformanceTimestamp getBaseTimestamp() {
        // Switching on a null startup type would throw NullPointerException. For example, with
        // "cold" a metric is measured from application start, and with "hot" from the last screen
        // start.
        switch (mStartupTypeController.mString) {
            case "cold":
                return mApplicationStartTimestamp;
            case "hot":
                return mLastScreenStartTimestamp;
            case "warm":
                return mLastScreenCreateTimestamp;
            default:
                // An unknown startup type is reported and null returned, so callers get no base
                // timestamp.
                AliceMusicToolbarViewHolder.report((Object) "Not reached");
                return null;
        }
    }
}
