package com.yandex.browser.startup;

import com.yandex.browser.base.idlehandler.IdleTask;

/**
 * Posts the next startup info request of StartupInfoProvider.
 * Moved out of PassportUidProviderIdleTask (kind 7).
 */
public final class StartupInfoProvider$RequestIdleTask extends IdleTask {
    public final StartupInfoProvider target;

    public StartupInfoProvider$RequestIdleTask(StartupInfoProvider target) {
        this.target = target;
    }

    @Override
    public final void run() {
        StartupInfoProvider provider = (StartupInfoProvider) this.target;
        provider.mDelayInMillis = 15000L;
        // Wait out what is left of 8 hours since the last request.
        long delay = Math.max(28800000L - (System.currentTimeMillis() - provider.mLastRequestDate), 0L);
        // The pending request is removed before posting, so only one stays queued. For
        // example, a request 3 hours ago gives a 5-hour delay, and one 9 hours ago gives
        // 0.
        provider.removePendingRequest();
        provider.mHandler.postDelayed(provider.mRequestTask, delay);
        return;
    }
}
