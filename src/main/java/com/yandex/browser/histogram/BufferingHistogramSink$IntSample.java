/*
 * Common base for buffered samples that carry a single int value next to the histogram name.
 */
package com.yandex.browser.histogram;

public abstract class BufferingHistogramSink$IntSample extends BufferingHistogramSink$Sample {

    public final int mSample;

    public BufferingHistogramSink$IntSample(String name, int sample) {
        super(name);
        this.mSample = sample;
    }
}
