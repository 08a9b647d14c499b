/*
 * Sends a first-app-launch timing event for an integer stage, tagged with the current session and
 * the wall-clock time taken when the state was created.
 */
package com.yandex.android.stats;

import com.yandex.android.log.LogsProvider;

import ru.yandex.se.scarab.api.common.RequestId;

public final class AppPerformanceStatsManagerImpl$FirstAppLaunchTiming implements AppPerformanceStatsManagerImpl$State {
    /**
     * Passed through to the logger as is; no mapping to a named stage happens here.
     */
    public final int stage;
    public final AppPerformanceTimeHolder time;
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$FirstAppLaunchTiming(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, int i, AppPerformanceTimeHolder appPerformanceTimeHolder) {
        this.manager = appPerformanceStatsManagerImpl;
        this.stage = i;
        this.time = appPerformanceTimeHolder;
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        // The session is read when the state is processed, not when it was created, so a session
        // started in between is the one used.
        RequestId session = this.manager.mAppLaunchSessionHolder.getSession();
        logsProvider.logFirstAppLaunchTimingEvent(session, this.stage, this.time.mWallClockTime);
    }
}
