/*
 * Handler callback with two jobs chosen by classId. With 0, it closes a responsiveness observation
 * interval and reports the high-percentile latency and the interaction count. With any other
 * value, it finishes time-to-interactive tracking. It fixes the timestamp at the first
 * consistently interactive candidate and detaches the long-task observer. It then reports
 * time-to-interactive relative to the screen's base timestamp, together with total blocking time.
 * Finally it stops the screen's long-task monitor and resets the time-to-interactive tracker.
 */
package com.yandex.pulse.mvi.tracker;

import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker;
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10;
import com.yandex.pulse.mvi.PerformanceTimestamp;
import com.yandex.pulse.mvi.utils.WeakHandler$Callback;

import okhttp3.internal.connection.RouteSelector$Selection;

public final class ResponsivenessTracker$$ExternalSyntheticLambda3 implements WeakHandler$Callback {
    public final int $r8$classId;
    public final Object f$0;

    public ResponsivenessTracker$$ExternalSyntheticLambda3(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override
    public final void handleMessage() {
        int classId = this.$r8$classId;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                ResponsivenessTracker responsivenessTracker = (ResponsivenessTracker) target;
                RouteSelector$Selection responsivenessMetrics = responsivenessTracker.mResponsivenessMetrics;
                boolean overallObservationEnabled = responsivenessTracker.mOverallObservationEnabled;
                // When overall observation is disabled, tracking ends after this interval: pointer
                // entries are dropped and any pending frame callback is removed. When it is
                // enabled, tracking continues.
                if (!overallObservationEnabled) {
                    responsivenessTracker.mIsTracking = false;
                    responsivenessTracker.mPointerEntries.clear();
                    ResponsivenessTracker$LazyChoreographer.sInstance.removeFrameCallback(responsivenessTracker.mFrameCallback);
                    responsivenessTracker.mIsFrameCallbackPending = false;
                }
                Long approximatedLatencyHighPercentile = responsivenessMetrics.getApproximatedLatencyHighPercentile();
                // A null percentile means there is nothing to report, so the interaction count is
                // skipped too.
                if (approximatedLatencyHighPercentile != null) {
                    MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 resultCallback = responsivenessTracker.mResultCallback;
                    long longValue = approximatedLatencyHighPercentile.longValue();
                    // Counts every interaction processed while tracking, including those of 1 ms
                    // or less that were not stored.
                    int interactionCount = responsivenessMetrics.nextRouteIndex;
                    MobileVelocityIndexScreenSpecificTracker mobileVelocityIndexScreenSpecificTracker = resultCallback.f$0;
                    mobileVelocityIndexScreenSpecificTracker.computeScoreInBackgroundAndReport("InteractionToNextPaint", longValue, "", mobileVelocityIndexScreenSpecificTracker.mInteractionToNextPaintScoreIntervalsSupplier);
                    // The count is tagged with the screen and the current startup type string.
                    mobileVelocityIndexScreenSpecificTracker.mMetricsReporter.reportAdditionalMetric(mobileVelocityIndexScreenSpecificTracker.mScreen, "InteractionCount", interactionCount, "", mobileVelocityIndexScreenSpecificTracker.mStartupTypeController.mString);
                    return;
                }
                return;
            default:
                TimeToInteractiveTracker timeToInteractiveTracker = (TimeToInteractiveTracker) target;
                timeToInteractiveTracker.mTimeToInteractiveTimestamp = new PerformanceTimestamp(timeToInteractiveTracker.mFirstConsistentlyInteractiveCandidateMs);
                // Detached so that no further long tasks reach this tracker after the result is
                // fixed.
                timeToInteractiveTracker.mLongTasksMonitor.setObserver(null);
                MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 timeToInteractiveCallback = timeToInteractiveTracker.mResultCallback;
                PerformanceTimestamp performanceTimestamp = timeToInteractiveTracker.mTimeToInteractiveTimestamp;
                long totalBlockingTime = timeToInteractiveTracker.mTotalBlockingTime;
                MobileVelocityIndexScreenSpecificTracker screenTracker = timeToInteractiveCallback.f$0;
                // Reported as milliseconds between the screen's base timestamp and the first
                // consistently interactive candidate.
                screenTracker.computeScoreInBackgroundAndReport("TimeToInteractive", performanceTimestamp.millisSince(screenTracker.getBaseTimestamp()), "", screenTracker.mTimeToInteractiveScoreIntervalsSupplier);
                screenTracker.computeScoreInBackgroundAndReport("TotalBlockingTime", totalBlockingTime, "", screenTracker.mTotalBlockingTimeScoreIntervalsSupplier);
                screenTracker.mLongTasksMonitor.stop();
                // Runs last, after both values have been passed on for scoring.
                screenTracker.mTrackers.getTimeToInteractiveTracker().reset();
                return;
        }
    }
}
