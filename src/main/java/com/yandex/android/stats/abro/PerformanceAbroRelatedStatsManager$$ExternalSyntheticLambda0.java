/*
 * Runnable bound to a PerformanceAbroRelatedStatsManager and a case number, which reports Morda
 * timing histograms. Case 0 reports the time until the UI is visible. Any other case reports the
 * time until a frame is drawn, adds the time since app start for session type 1, and clears the
 * activity watcher's target. Both cases do nothing unless shouldReportHistograms passes.
 */
package com.yandex.android.stats.abro;

import android.os.SystemClock;

import androidx.camera.video.Recorder$1;

import com.yandex.android.stats.AppPerformanceTimeHolder;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;

import yads.oj3$$ExternalSyntheticLambda8;

public final class PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final PerformanceAbroRelatedStatsManager f$0;

    public PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0(PerformanceAbroRelatedStatsManager performanceAbroRelatedStatsManager, int i) {
        this.$r8$classId = i;
        this.f$0 = performanceAbroRelatedStatsManager;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        PerformanceAbroRelatedStatsManager performanceAbroRelatedStatsManager = this.f$0;
        // The case number fixed at construction picks the branch. Only 0 has its own branch; every
        // other value runs the default.
        switch (i) {
            case 0:
                if (performanceAbroRelatedStatsManager.shouldReportHistograms()) {
                    performanceAbroRelatedStatsManager.sendHistogramWithStartType("PP.TimeUntilUiVisible.Morda.", performanceAbroRelatedStatsManager.activityCreationStartTime);
                    return;
                }
                return;
            default:
                if (performanceAbroRelatedStatsManager.shouldReportHistograms()) {
                    performanceAbroRelatedStatsManager.sendHistogramWithStartType("PP.TimeUntilFrameDrawn.Morda.", performanceAbroRelatedStatsManager.activityCreationStartTime);
                    int sessionType = performanceAbroRelatedStatsManager.sessionStartTypeProvider.sessionType;
                    // Passes only for session type 1; other nonzero types get just the frame-drawn
                    // histogram.
                    if (sessionType != 0 && sessionType == 1) {
                        AppPerformanceTimeHolder appPerformanceTimeHolder = performanceAbroRelatedStatsManager.appStartTime;
                        // appStartTime is non-null here because the gate checked it. Example: an
                        // app-start snapshot at 10,000 ms elapsed and now at 12,500 gives 2,500
                        // ms. The value is computed now and only posted to the sender's executor.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        SystemClock.uptimeMillis();
                        Recorder$1 recorder$1 = performanceAbroRelatedStatsManager.histogramsSender;
                        ((SmallTimeExecutorModule$2) recorder$1.val$videoEncoderSession).post(new oj3$$ExternalSyntheticLambda8(recorder$1, "PP.MordaVisibleFromNothing.Time", elapsedRealtime - appPerformanceTimeHolder.mPerformanceClockTime, 4));
                    }
                    // Only this branch clears the target activity, and only after the gate passed,
                    // so the UI-visible case leaves it set.
                    performanceAbroRelatedStatsManager.currentActivityWatcher.setTargetActivity(null);
                    return;
                }
                return;
        }
    }
}
