/*
 * Records whether the app was on foreground at launch by evaluating a lazy supplier when the
 * runnable runs. The result is written into the manager, where AppLaunchStatus reads it.
 */
package com.yandex.android.stats;

import com.yandex.browser.base.lazy.ThreadSafeLazy;

public final class AppPerformanceStatsManagerImpl$LaunchIsForegroundRunnable implements Runnable {
    public final ThreadSafeLazy mIsAppOnForeground;
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$LaunchIsForegroundRunnable(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, ThreadSafeLazy threadSafeLazy) {
        this.manager = appPerformanceStatsManagerImpl;
        this.mIsAppOnForeground = threadSafeLazy;
    }

    @Override
    public final void run() {
        // The lazy value is resolved on whichever thread runs this, not when the runnable is
        // built.
        boolean booleanValue = (Boolean) this.mIsAppOnForeground.impl.getValue();
        this.manager.mAppWasOnForegroundAtLaunchTime = booleanValue;
    }
}
