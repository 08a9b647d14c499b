/*
 * Stores two dagger Lazy handles. Each wrapped object is created on its first get call and then
 * reused.
 */
package com.yandex.iot.pulse.performance;

import dagger.Lazy;

public final class PulseRecorderImpl {
    public final Lazy histogramRecorder;
    public final Lazy mviReporter;

    public PulseRecorderImpl(Lazy histogramRecorder, Lazy mviReporter) {
        this.histogramRecorder = histogramRecorder;
        this.mviReporter = mviReporter;
    }
}
