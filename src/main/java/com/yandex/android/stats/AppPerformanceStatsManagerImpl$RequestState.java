/*
 * Reports the duration of each stage of one request from a snapshot of its stage timestamps. The
 * first stage is measured from the session start and each later one from the stage before it.
 * Metric names carry the request type, first or regular start, and the stage name from
 * formatStage.
 */
package com.yandex.android.stats;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.android.log.LogsProvider;

import java.util.concurrent.TimeUnit;

public final class AppPerformanceStatsManagerImpl$RequestState implements AppPerformanceStatsManagerImpl$State {
    public final RequestStatsHolder holder;
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$RequestState(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, RequestStatsHolder requestStatsHolder) {
        this.manager = appPerformanceStatsManagerImpl;
        this.holder = requestStatsHolder;
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        RequestStatsHolder requestStatsHolder = this.holder;
        // Cloned so that the loop reads a fixed copy of the array even if the holder records more
        // stages meanwhile.
        AppPerformanceTimeHolder[] appPerformanceTimeHolderArr = (AppPerformanceTimeHolder[]) requestStatsHolder.mStats.clone();
        AppPerformanceTimeHolder appPerformanceTimeHolder2 = this.manager.mSessionStartTimeStamp;
        // -1 marks a missing timestamp; a stage is reported only when both it and the stage before
        // it are known.
        long time = appPerformanceTimeHolder2 != null ? appPerformanceTimeHolder2.mPerformanceClockTime : -1L;
        int i = 0;
        // each stage is measured from the end of the previous one
        while (i < appPerformanceTimeHolderArr.length) {
            // Maps array position i to the stage code that formatStage turns into a name.
            int i2 = ZoomStateImpl$$ExternalSyntheticOutline0.values(5)[i];
            AppPerformanceTimeHolder appPerformanceTimeHolder3 = appPerformanceTimeHolderArr[i];
            long time2 = appPerformanceTimeHolder3 == null ? -1L : appPerformanceTimeHolder3.mPerformanceClockTime;
            // Example: session at 100 and stages [150, null, 400, 450] give 50 ms for the first
            // stage. The second is skipped and resets the base to -1, so the third is skipped too.
            // The fourth gives 50 ms.
            if (time != -1L && time2 != -1L) {
                String str = requestStatsHolder.mType;
                String join = requestStatsHolder.mIsFirstStart ? ZoomStateImpl$$ExternalSyntheticOutline0.m("Request.", str, ".FirstStart.", AppPerformanceStatsManagerImpl.formatStage(i2)) : ZoomStateImpl$$ExternalSyntheticOutline0.m("Request.", str, ".RegularStart.", AppPerformanceStatsManagerImpl.formatStage(i2));
                this.manager.metricsReporter().reportTimeMetric(100, time2 - time, 1L, 60000L, join, TimeUnit.MILLISECONDS);
            }
            i++;
            time = time2;
        }
    }
}
