/*
 * Holds no state and ignores the event name; MetricaEventsFilter exposes one shared instance as
 * EMPTY_FILTER.
 */
package com.yandex.browser.report.metrica;

// Accepts every event.
public final class MetricaEventsFilter$$ExternalSyntheticLambda0 implements MetricaEventsFilter {
    @Override
    public final boolean shouldLogEvent(String event) {
        return true;
    }
}
