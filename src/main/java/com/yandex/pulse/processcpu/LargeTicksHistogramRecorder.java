package com.yandex.pulse.processcpu;

/**
 * Records CPU time like TicksHistogramRecorder, for a larger upper bound.
 */
public final class LargeTicksHistogramRecorder extends TicksHistogramRecorder {
    public LargeTicksHistogramRecorder(long ticksPerSecond, long histogramUpperBound) {
        super(ticksPerSecond, histogramUpperBound);
    }
}
