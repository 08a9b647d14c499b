/*
 * Contract for deciding by event name whether to log, with one shared accept-all instance in
 * EMPTY_FILTER.
 */
package com.yandex.browser.report.metrica;

public interface MetricaEventsFilter {
    MetricaEventsFilter$$ExternalSyntheticLambda0 EMPTY_FILTER = new MetricaEventsFilter$$ExternalSyntheticLambda0();

    boolean shouldLogEvent(String event);
}
