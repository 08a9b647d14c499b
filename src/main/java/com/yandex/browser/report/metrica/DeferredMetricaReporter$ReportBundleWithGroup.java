/*
 * A params bundle whose type alone makes logDeferredEvent send it through logGroupedEvent instead
 * of logEvent.
 */
package com.yandex.browser.report.metrica;

import java.util.Map;

public final class DeferredMetricaReporter$ReportBundleWithGroup extends DeferredMetricaReporter$ReportBundleWithParams {
    public DeferredMetricaReporter$ReportBundleWithGroup(String event, Map<String, String> params) {
        super(event, params);
    }
}
