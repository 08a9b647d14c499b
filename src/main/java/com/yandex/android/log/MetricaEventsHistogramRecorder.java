/*
 * A recorder that collects logged events, each by a name alone, with a second string, or with a
 * map, and writes them out as histograms on recordHistograms. STUB is one shared do-nothing
 * instance.
 */
package com.yandex.android.log;

import java.util.Map;

public interface MetricaEventsHistogramRecorder {
    public static final NoOpMetricaEventsHistogramRecorder STUB = new NoOpMetricaEventsHistogramRecorder();

    void addLoggedEvent(String eventValue);

    void addLoggedEvent(String eventValue, String typeToApp);

    void addLoggedEvent(String eventType, Map additionalInfo);

    void recordHistograms();
}
