/*
 * Keeps the settings and per-screen state that a time-to-interactive measurement runs on. The
 * settings are a result callback, a long tasks monitor, two millisecond thresholds and two flags.
 * The state is the first-frame and interactive timestamps, a candidate time and a total blocking
 * time. A handler delivers its messages through a callback that this object holds strongly. reset
 * detaches the long tasks observer, drops queued handler messages and returns all state to its
 * starting values.
 */
package com.yandex.pulse.mvi.tracker;

import androidx.annotation.Keep;

import com.yandex.pulse.metrics.MetricsService$$ExternalSyntheticLambda1;
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10;
import com.yandex.pulse.mvi.PerformanceTimestamp;
import com.yandex.pulse.mvi.longtasks.LongTasksMonitor;
import com.yandex.pulse.mvi.utils.WeakHandler;
import com.yandex.pulse.mvi.utils.WeakHandler$Callback;

public class TimeToInteractiveTracker {
    public final MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 mResultCallback;
    public final LongTasksMonitor mLongTasksMonitor;
    public final long mMinLongTaskDurationMs;
    public final long mMinInteractiveWindowMs;
    public final boolean mIncludeEarlyTasks;
    public final boolean mFixLateLongTasks;

    public final MetricsService$$ExternalSyntheticLambda1 mLongTasksObserver = new MetricsService$$ExternalSyntheticLambda1(this, 17);

    // Strong reference, since the handler only holds its callback weakly.
    @Keep
    private final WeakHandler$Callback mHandlerCallback = new ResponsivenessTracker$$ExternalSyntheticLambda3(this, 1);

    /**
     * The handler is built from mHandlerCallback, so that field must be declared above this one,
     * because field initializers run in declaration order.
     */
    public final WeakHandler mHandler = new WeakHandler(mHandlerCallback);

    public PerformanceTimestamp mFirstFrameDrawnTimestamp;
    public PerformanceTimestamp mTimeToInteractiveTimestamp;

    /**
     * Starts at -1 and reset puts it back to -1, so -1 is the value before any candidate is set.
     */
    public long mFirstConsistentlyInteractiveCandidateMs = -1;
    public long mTotalBlockingTime;

    public TimeToInteractiveTracker(MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 resultCallback, LongTasksMonitor longTasksMonitor, long minLongTaskDurationMs, long minInteractiveWindowMs, boolean includeEarlyTasks, boolean fixLateLongTasks) {
        mResultCallback = resultCallback;
        mLongTasksMonitor = longTasksMonitor;
        mMinLongTaskDurationMs = minLongTaskDurationMs;
        mMinInteractiveWindowMs = minInteractiveWindowMs;
        mIncludeEarlyTasks = includeEarlyTasks;
        mFixLateLongTasks = fixLateLongTasks;
    }

    /**
     * Detaches this tracker's observer from the monitor and removes queued message 0 before
     * clearing the fields. A pending handler message therefore can't run against the cleared
     * state, and the object can be reused for a new measurement.
     */
    public final void reset() {
        mLongTasksMonitor.setObserver(null);

        mHandler.removeMessages(0);

        mFirstFrameDrawnTimestamp = null;
        mTimeToInteractiveTimestamp = null;

        mFirstConsistentlyInteractiveCandidateMs = -1;
        mTotalBlockingTime = 0;
    }
}
