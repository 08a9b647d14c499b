/*
 * A Choreographer frame callback used for two purposes, chosen by classId. It either tracks frame
 * timestamps and counts frames, or logs a long_frame event when the gap since the previous frame
 * reaches a configured threshold. It reposts itself each time, so once posted it fires on every
 * frame.
 */
package flex.core.velocity;

import android.view.Choreographer;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.perf.monitor.LongFramesMonitor;
import com.yandex.report.ReportManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FpsMonitoringHelper$callback$1 implements Choreographer.FrameCallback {
    /**
     * A value of 0 means target is cast to FpsMonitoringHelper, and any other value means it is
     * cast to LongFramesMonitor.
     */
    public final int classId;
    public final Object target;

    public FpsMonitoringHelper$callback$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long n) {
        // 0: frame counting for FpsMonitoringHelper; otherwise long frame reporting for LongFramesMonitor
        switch (this.classId) {
            case 0:
                FpsMonitoringHelper fpsMonitoringHelper = (FpsMonitoringHelper) this.target;
                fpsMonitoringHelper.startTime = Math.min(fpsMonitoringHelper.startTime, n);
                fpsMonitoringHelper.endTime = Math.max(fpsMonitoringHelper.endTime, n);
                fpsMonitoringHelper.framesCounted++;
                ((Choreographer) fpsMonitoringHelper.choreographer$delegate.getValue()).postFrameCallback(this);
                return;
            default:
                LongFramesMonitor longFramesMonitor = (LongFramesMonitor) this.target;
                // A negative value means no earlier frame, so the first frame only records its
                // time.
                if (longFramesMonitor.lastFrameNanos < 0) {
                    longFramesMonitor.lastFrameNanos = n;
                } else {
                    // Converts nanoseconds to whole milliseconds with truncation, so a gap of
                    // 16,700,000 ns gives 16 ms.
                    long frameDurationMillis = (n - longFramesMonitor.lastFrameNanos) / 1000000;
                    ForceSpotterOff forceSpotterOff = longFramesMonitor.monitorFeature;
                    forceSpotterOff.getClass();
                    if (frameDurationMillis >= ConfigCore.getParam_kN8jCws(forceSpotterOff, "log_frame_duration_threshold_ms", 0)) {
                        Map mapOf = MapsKt.mapOf(new Pair("frame_duration", Long.valueOf(frameDurationMillis)));
                        ReportManager.getReporter("main").logEvent("long_frame", mapOf);
                    }
                    // This is updated after the check so that each gap is measured from the frame
                    // just before it.
                    longFramesMonitor.lastFrameNanos = n;
                }
                longFramesMonitor.choreographer.postFrameCallback(this);
                return;
        }
    }
}
