package com.yandex.passport.internal.analytics;

/**
 * The passport screens' and use cases' event reporter: each event goes out through the tracker
 * it was built on.
 */
public final class EventReporter {
    public final AnalyticsTrackerWrapper appAnalyticsTracker;

    public EventReporter(AnalyticsTrackerWrapper appAnalyticsTracker) {
        this.appAnalyticsTracker = appAnalyticsTracker;
    }
}
