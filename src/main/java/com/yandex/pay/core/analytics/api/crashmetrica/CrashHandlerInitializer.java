/*
 * Pairs a crash-handling reporter with a volatile flag, so every thread sees when setup has run.
 */
package com.yandex.pay.core.analytics.api.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

public final class CrashHandlerInitializer {

    public final MetricaReporter metricaReporter;
    public volatile boolean isInitialized;

    public CrashHandlerInitializer(MetricaReporter metricaReporter) {
        this.metricaReporter = metricaReporter;
    }
}
