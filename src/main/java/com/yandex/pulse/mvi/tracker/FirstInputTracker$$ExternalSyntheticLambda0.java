/*
 * Runs on the next frame and does one of two jobs, chosen by the classId each constructor sets.
 * With id 0, built for FirstInputTracker, it stamps the frame time and posts a report runnable to
 * the tracker's main-thread handler after mMetricSendDelayMillis. That runnable carries the
 * tracker, the input event timestamp, the frame timestamp and the label. With id 1, built for
 * ResponsivenessTracker, it stamps the paint time and records one interaction from the pointer's
 * event timestamp to that paint.
 */
package com.yandex.pulse.mvi.tracker;

import android.os.Handler;
import android.view.Choreographer;

import com.appsflyer.internal.AFj1sSDK$$ExternalSyntheticLambda3;
import com.yandex.pulse.mvi.PerformanceTimestamp;

public final class FirstInputTracker$$ExternalSyntheticLambda0 implements Choreographer.FrameCallback {
    public final int $r8$classId;
    public final Object f$0;
    public final PerformanceTimestamp f$1;
    public final Object f$2;

    public FirstInputTracker$$ExternalSyntheticLambda0(ResponsivenessTracker responsivenessTracker, ResponsivenessTracker$PointerInfo pointerInfo, PerformanceTimestamp performanceTimestamp) {
        this.$r8$classId = 1;
        this.f$0 = responsivenessTracker;
        this.f$2 = pointerInfo;
        this.f$1 = performanceTimestamp;
    }

    public FirstInputTracker$$ExternalSyntheticLambda0(FirstInputTracker firstInputTracker, PerformanceTimestamp performanceTimestamp, String label) {
        this.$r8$classId = 0;
        this.f$0 = firstInputTracker;
        this.f$1 = performanceTimestamp;
        this.f$2 = label;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int classId = this.$r8$classId;
        PerformanceTimestamp performanceTimestamp = this.f$1;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                FirstInputTracker firstInputTracker = (FirstInputTracker) target;
                String label = (String) this.f$2;
                // Taken when the frame callback runs, so it marks the first frame after the input
                // was dispatched.
                PerformanceTimestamp frameTimestamp = PerformanceTimestamp.create();
                Handler handler = firstInputTracker.mHandler;
                AFj1sSDK$$ExternalSyntheticLambda3 report = new AFj1sSDK$$ExternalSyntheticLambda3(firstInputTracker, performanceTimestamp, frameTimestamp, label, 28);
                handler.postDelayed(report, firstInputTracker.mMetricSendDelayMillis);
                return;
            // Covers id 1, the only other value a constructor sets.
            default:
                ResponsivenessTracker responsivenessTracker = (ResponsivenessTracker) target;
                ResponsivenessTracker$PointerInfo pointerInfo = (ResponsivenessTracker$PointerInfo) this.f$2;
                PerformanceTimestamp paintTimestamp = PerformanceTimestamp.create();
                // processInteraction uses the larger of paint minus event time and the pointer's
                // maxLatency (0 when null).
                responsivenessTracker.processInteraction(pointerInfo.maxLatency, performanceTimestamp, paintTimestamp);
                return;
        }
    }
}
