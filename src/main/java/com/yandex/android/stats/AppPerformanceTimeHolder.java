/*
 * Snapshots three Android clocks at one moment: elapsedRealtime as the performance clock,
 * wall-clock time, and uptime, which stops during deep sleep.
 */
package com.yandex.android.stats;

import android.os.SystemClock;

public final class AppPerformanceTimeHolder {
    public final long mPerformanceClockTime;
    public final long mUptimeMillis;
    public final long mWallClockTime;

    public AppPerformanceTimeHolder(long performanceClockTime, long wallClockTime, long uptimeMillis) {
        this.mPerformanceClockTime = performanceClockTime;
        this.mWallClockTime = wallClockTime;
        this.mUptimeMillis = uptimeMillis;
    }

    public AppPerformanceTimeHolder() {
        // Durations elsewhere subtract mPerformanceClockTime, because elapsedRealtime is monotonic
        // and, unlike wall time, cannot jump.
        this(SystemClock.elapsedRealtime(), System.currentTimeMillis(), SystemClock.uptimeMillis());
    }
}
