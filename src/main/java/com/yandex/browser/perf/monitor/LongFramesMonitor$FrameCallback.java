package com.yandex.browser.perf.monitor;

import android.view.Choreographer;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.report.ReportManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Long frame reporting for {@link LongFramesMonitor}. Moved out of FpsMonitoringHelper$callback$1
 * (its default branch).
 */
public final class LongFramesMonitor$FrameCallback implements Choreographer.FrameCallback {
    public final LongFramesMonitor target;

    public LongFramesMonitor$FrameCallback(LongFramesMonitor longFramesMonitor) {
        this.target = longFramesMonitor;
    }

    @Override
    public final void doFrame(long n) {
        LongFramesMonitor longFramesMonitor = this.target;
        // A negative value means no previous frame, so the first frame only records its
        // timestamp.
        if (longFramesMonitor.lastFrameNanos < 0) {
            longFramesMonitor.lastFrameNanos = n;
        } else {
            // Nanoseconds to whole milliseconds, truncated: 16,666,667 ns gives 16 ms.
            long frameDurationMillis = (n - longFramesMonitor.lastFrameNanos) / 1000000;
            ForceSpotterOff forceSpotterOff = longFramesMonitor.monitorFeature;
            forceSpotterOff.getClass();
            // With the default threshold of 0, every frame after the first is reported.
            if (frameDurationMillis >= ConfigCore.getParam_kN8jCws(forceSpotterOff, "log_frame_duration_threshold_ms", 0)) {
                Map mapOf = MapsKt.mapOf(new Pair("frame_duration", Long.valueOf(frameDurationMillis)));
                ReportManager.getReporter("main").logEvent("long_frame", mapOf);
            }
            // Updated whether or not it was reported, so each duration covers exactly one
            // frame interval.
            longFramesMonitor.lastFrameNanos = n;
        }
        longFramesMonitor.choreographer.postFrameCallback(this);
    }
}
