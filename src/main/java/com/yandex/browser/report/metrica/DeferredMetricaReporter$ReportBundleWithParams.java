/*
 * Queued event with a string map of parameters, sent later through logEvent. The map is stored as
 * given, after the caller has run it through preProcessParams.
 */
package com.yandex.browser.report.metrica;

import java.util.Map;

public class DeferredMetricaReporter$ReportBundleWithParams extends DeferredMetricaReporter$ReportBundle {
    public final Map<String, String> mParams;

    public DeferredMetricaReporter$ReportBundleWithParams(String event, Map<String, String> params) {
        super(event);
        this.mParams = params;
    }
}
