package com.yandex.browser.flexntp.analytics.vizorrt;

/**
 * The runnable that sends the queued events.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 3), body unchanged.
 */
public final class VizorRTAnalyticsTransport$SendEventsRunnable implements Runnable {
    public final VizorRTAnalyticsTransport mOwner;

    public VizorRTAnalyticsTransport$SendEventsRunnable(VizorRTAnalyticsTransport owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        ((VizorRTAnalyticsTransport) mOwner).sendEvents();
        return;
    }
}
