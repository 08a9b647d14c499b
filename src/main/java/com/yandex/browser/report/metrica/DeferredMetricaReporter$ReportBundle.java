/*
 * Base for a queued event, holding the event name that every deferred bundle carries.
 */
package com.yandex.browser.report.metrica;

public abstract class DeferredMetricaReporter$ReportBundle {
    public final String mEvent;

    public DeferredMetricaReporter$ReportBundle(String event) {
        this.mEvent = event;
    }
}
