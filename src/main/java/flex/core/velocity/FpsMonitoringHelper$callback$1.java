/*
 * Counts Choreographer frames for a FpsMonitoringHelper, widening its start and end timestamps on
 * each frame and re-posting itself so that counting goes on every frame.
 */
package flex.core.velocity;

import android.view.Choreographer;

public final class FpsMonitoringHelper$callback$1 implements Choreographer.FrameCallback {
    /**
     * Only 0 does anything in doFrame; any other value returns without re-posting, so the callback
     * stops.
     */
    public final int classId;
    public final Object target;

    public FpsMonitoringHelper$callback$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long n) {
        // 0: frame counting for FpsMonitoringHelper (long frame reporting moved to LongFramesMonitor$FrameCallback)
        switch (this.classId) {
            case 0:
                FpsMonitoringHelper fpsMonitoringHelper = (FpsMonitoringHelper) this.target;
                // Min and max keep startTime and endTime bounding every counted frame's nanosecond
                // timestamp.
                fpsMonitoringHelper.startTime = Math.min(fpsMonitoringHelper.startTime, n);
                fpsMonitoringHelper.endTime = Math.max(fpsMonitoringHelper.endTime, n);
                fpsMonitoringHelper.framesCounted++;
                ((Choreographer) fpsMonitoringHelper.choreographer$delegate.getValue()).postFrameCallback(this);
                return;
        }
    }
}
