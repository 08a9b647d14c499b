/*
 * Queued event whose payload is a JSON string, already given its timestamp when queued and later
 * sent via logEventWithJson.
 */
package com.yandex.browser.report.metrica;

public final class DeferredMetricaReporter$ReportBundleWithJson extends DeferredMetricaReporter$ReportBundle {
    public final String mJson;

    public DeferredMetricaReporter$ReportBundleWithJson(String event, String json) {
        super(event);
        this.mJson = json;
    }
}
