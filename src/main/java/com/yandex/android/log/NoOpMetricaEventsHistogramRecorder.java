/*
 * Implements the recorder with empty bodies, so any added event is dropped and recordHistograms
 * writes nothing. The interface keeps one shared instance as STUB.
 */
package com.yandex.android.log;

import java.util.Map;

public final class NoOpMetricaEventsHistogramRecorder implements MetricaEventsHistogramRecorder {
    @Override
    public final void addLoggedEvent(String eventType) {
    }

    @Override
    public final void addLoggedEvent(String eventType, String dataState) {
    }

    @Override
    public final void addLoggedEvent(String dataState, Map additionalInfo) {
    }

    @Override
    public final void recordHistograms() {
    }
}
