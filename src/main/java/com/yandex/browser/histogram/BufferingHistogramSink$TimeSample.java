/*
 * Base for buffered duration samples: it stores the raw duration with its TimeUnit, so any unit
 * conversion is left to the sink at replay.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

public abstract class BufferingHistogramSink$TimeSample extends BufferingHistogramSink$Sample {

    public final long mSample;
    public final TimeUnit mTimeUnit;

    public BufferingHistogramSink$TimeSample(String name, long sample, TimeUnit timeUnit) {
        super(name);
        this.mSample = sample;
        this.mTimeUnit = timeUnit;
    }
}
