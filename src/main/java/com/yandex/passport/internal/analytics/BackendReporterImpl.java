/*
 * Implements the empty BackendReporter interface and only holds the tracker wrapper given to its
 * constructor.
 */
package com.yandex.passport.internal.analytics;

public final class BackendReporterImpl implements BackendReporter {
    public final AnalyticsTrackerWrapper analyticsTracker;

    public BackendReporterImpl(AnalyticsTrackerWrapper analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }
}
