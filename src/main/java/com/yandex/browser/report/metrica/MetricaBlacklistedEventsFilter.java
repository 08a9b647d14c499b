/*
 * Event filter that rejects any event whose name is in the given set and accepts all others. An
 * empty set lets every event through.
 */
package com.yandex.browser.report.metrica;

import java.util.HashSet;

public final class MetricaBlacklistedEventsFilter implements MetricaEventsFilter {
    public final HashSet<String> blacklistedEvents;

    public MetricaBlacklistedEventsFilter(HashSet<String> blacklistedEvents) {
        this.blacklistedEvents = blacklistedEvents;
    }

    @Override
    public final boolean shouldLogEvent(String event) {
        return !blacklistedEvents.contains(event);
    }
}
