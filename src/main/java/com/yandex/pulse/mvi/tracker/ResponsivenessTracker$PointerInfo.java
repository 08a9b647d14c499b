/*
 * The down-event timestamp for one pointer, plus an optional latency that acts as a lower bound in
 * processInteraction.
 */
package com.yandex.pulse.mvi.tracker;

import com.yandex.pulse.mvi.PerformanceTimestamp;

public final class ResponsivenessTracker$PointerInfo {
    public PerformanceTimestamp eventTimestamp;
    public Long maxLatency;

    public ResponsivenessTracker$PointerInfo(PerformanceTimestamp eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }
}
