/*
 * Reports, at most once per session, the time from session start to the first drawn frame. The
 * metric name is built from the session start type and the reason for the frame. startNewSession
 * clears the once-only flag.
 */
package com.yandex.android.stats;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.os.BundleAppKt;

import com.yandex.android.log.LogsProvider;

import java.util.concurrent.TimeUnit;

public final class AppPerformanceStatsManagerImpl$FirstFrameStatus implements AppPerformanceStatsManagerImpl$State {
    public final String mFrameReason;
    public final AppPerformanceTimeHolder mFrameTimestamp;
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$FirstFrameStatus(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, String str, AppPerformanceTimeHolder appPerformanceTimeHolder) {
        this.manager = appPerformanceStatsManagerImpl;
        this.mFrameReason = str;
        this.mFrameTimestamp = appPerformanceTimeHolder;
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = this.manager;
        // Later frames in the same session are ignored until startNewSession resets this flag.
        if (appPerformanceStatsManagerImpl.mFirstFrameTimestampWasDumped) {
            return;
        }
        AppPerformanceTimeHolder appPerformanceTimeHolder = appPerformanceStatsManagerImpl.mSessionStartTimeStamp;
        // Example: frame at 1500 and session start at 1200 on the performance clock gives 300 ms;
        // with no session started, the raw clock value is reported.
        long time = this.mFrameTimestamp.mPerformanceClockTime;
        if (appPerformanceTimeHolder != null) {
            time -= appPerformanceTimeHolder.mPerformanceClockTime;
        }
        String join = ZoomStateImpl$$ExternalSyntheticOutline0.m("FirstFrame.", BundleAppKt.formatStartType(appPerformanceStatsManagerImpl.mSessionStartType), ".", this.mFrameReason);
        // The duration is reported in milliseconds with bounds of 1 and 20000, like the other
        // startup time metrics.
        appPerformanceStatsManagerImpl.metricsReporter().reportTimeMetric(100, time, 1L, 20000L, join, TimeUnit.MILLISECONDS);
        appPerformanceStatsManagerImpl.mFirstFrameTimestampWasDumped = true;
    }
}
