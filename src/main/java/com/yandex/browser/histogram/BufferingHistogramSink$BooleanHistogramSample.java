/*
 * Holds one buffered boolean sample with its histogram name and replays both on a given sink
 * through recordBooleanHistogram when writeTo is called.
 */
package com.yandex.browser.histogram;

public final class BufferingHistogramSink$BooleanHistogramSample extends BufferingHistogramSink$Sample {

    public final boolean mSample;

    public BufferingHistogramSink$BooleanHistogramSample(String name, boolean sample) {
        super(name);
        this.mSample = sample;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        histogramSink.recordBooleanHistogram(this.mName, this.mSample);
    }
}
