/*
 * Records one launch status in the shared manager when a queued state is logged: either a
 * foreground source and destination pair or a background source. A complete foreground pair takes
 * precedence. It overwrites the manager's source and destination, first opening a new session of
 * start type 3 when a destination was already recorded, and then emits a launch-status event. A
 * background source is stored only if nothing was recorded before it. It may also schedule a
 * delayed logger five seconds later.
 */
package com.yandex.android.stats;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.evraro.slab.DelayedLaunchLogger;
import com.yandex.android.log.LogsProvider;

import ru.yandex.searchplugin.push.PushException;

public final class AppPerformanceStatsManagerImpl$AppLaunchStatus implements AppPerformanceStatsManagerImpl$State {
    public final String backgroundLaunchSource;
    public final String foregroundLaunchDestination;
    public final String foregroundLaunchSource;
    public final AppPerformanceStatsManagerImpl manager;
    public final AppPerformanceTimeHolder timeHolder;
    public final boolean trackedOnMainThread;

    public AppPerformanceStatsManagerImpl$AppLaunchStatus(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, String str, String str2, String str3, boolean trackedOnMainThread, AppPerformanceTimeHolder appPerformanceTimeHolder) {
        this.manager = appPerformanceStatsManagerImpl;
        this.foregroundLaunchSource = str;
        this.foregroundLaunchDestination = str2;
        this.backgroundLaunchSource = str3;
        this.trackedOnMainThread = trackedOnMainThread;
        this.timeHolder = appPerformanceTimeHolder;
        // Valid input is either both foreground fields set, or both null with a background source;
        // for example, a source with a null destination fails the first check, and all three null
        // fails the second.
        if ((str == null) != (str2 == null)) {
            new PushException("source and destination must be set simultaneously");
        } else if (str == null || str2 == null) {
            if (str3 == null) {
                new PushException("at least one of launchPath or backgroundLaunchSource should be set");
            }
        }
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        boolean trackedOnMainThread = this.trackedOnMainThread;
        AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = this.manager;
        String str = this.foregroundLaunchSource;
        if (str != null) {
            String str2 = this.foregroundLaunchDestination;
            if (str2 != null) {
                // A destination that is already present means an earlier launch was recorded.
                // startNewSession first dumps that session's stage timings and then begins a fresh
                // one of type 3, so the old timings are not mixed into the new launch.
                if (appPerformanceStatsManagerImpl.mForegroundLaunchDestination != null) {
                    appPerformanceStatsManagerImpl.startNewSession(this.timeHolder, 3);
                }
                appPerformanceStatsManagerImpl.mForegroundLaunchSource = str;
                appPerformanceStatsManagerImpl.mForegroundLaunchDestination = str2;
                // The start scenario's destination is what AppLaunchTiming and
                // dumpSessionTimingsToHistograms later use to decide which stage timings to keep.
                appPerformanceStatsManagerImpl.mStartScenario.mLaunchDestination = str2;
                String join = PendingValue$$ExternalSyntheticOutline0.m(str, "->", str2);
                if (!trackedOnMainThread) {
                    new PushException("track UI launch source on UI thread to avoid races");
                }
                logsProvider.logAppLaunchStatusEvent(appPerformanceStatsManagerImpl.mAppLaunchSessionHolder.getSession(), appPerformanceStatsManagerImpl.mConnectionType, join, appPerformanceStatsManagerImpl.mSessionStartType);
                return;
            }
        }
        // Reached when the foreground pair is incomplete; only the background source can still be
        // recorded.
        String str3 = this.backgroundLaunchSource;
        if (str3 == null) {
            return;
        }
        // A background source never overrides a foreground source, and the first background source
        // wins over later ones.
        if (appPerformanceStatsManagerImpl.mForegroundLaunchSource != null) {
            return;
        }
        if (appPerformanceStatsManagerImpl.mBackgroundLaunchSource != null) {
            return;
        }
        appPerformanceStatsManagerImpl.mBackgroundLaunchSource = str3;
        // The delayed logger is scheduled only when tracking happened on the main thread and the
        // app was on foreground at launch; that flag defaults to true until
        // LaunchIsForegroundRunnable sets it.
        if (!trackedOnMainThread || !appPerformanceStatsManagerImpl.mAppWasOnForegroundAtLaunchTime) {
            return;
        }
        appPerformanceStatsManagerImpl.mSmallTimeExecutor.handler.postDelayed(new DelayedLaunchLogger(this, 14), 5000L);
    }
}
