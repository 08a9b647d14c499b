/*
 * Holds the MetricaInitializer passed at construction in a final field and defines no other
 * behaviour.
 */
package com.yandex.browser.report;

import com.yandex.browser.report.metrica.initialization.MetricaInitializer;

public final class MetricaDeepLinkReporter {

    public final MetricaInitializer mMetricaInitializer;

    public MetricaDeepLinkReporter(MetricaInitializer metricaInitializer) {
        mMetricaInitializer = metricaInitializer;
    }
}
