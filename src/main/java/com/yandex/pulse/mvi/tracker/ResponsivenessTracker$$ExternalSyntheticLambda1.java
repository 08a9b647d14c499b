/*
 * Runs on the next frame and chooses its job by classId. With 0, it records one responsiveness
 * interaction from the stored event timestamp to the current paint time, with no extra latency.
 * Any other value hands the stats manager a first-frame status for the given label, with a fresh
 * time holder created at frame time.
 */
package com.yandex.pulse.mvi.tracker;

import android.view.Choreographer;

import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl$FirstFrameStatus;
import com.yandex.android.stats.AppPerformanceTimeHolder;
import com.yandex.pulse.mvi.PerformanceTimestamp;

public final class ResponsivenessTracker$$ExternalSyntheticLambda1 implements Choreographer.FrameCallback {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public ResponsivenessTracker$$ExternalSyntheticLambda1(int classId, Object target, Object argument) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = argument;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int classId = this.$r8$classId;
        Object argument = this.f$1;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                ((ResponsivenessTracker) target).processInteraction(null, (PerformanceTimestamp) argument, PerformanceTimestamp.create());
                return;
            default:
                AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = (AppPerformanceStatsManagerImpl) target;
                appPerformanceStatsManagerImpl.trackStateImpl(new AppPerformanceStatsManagerImpl$FirstFrameStatus(appPerformanceStatsManagerImpl, (String) argument, new AppPerformanceTimeHolder()));
                return;
        }
    }
}
