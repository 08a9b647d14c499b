/*
 * Base for buffered samples: it keeps the histogram name, and each subclass replays its own values
 * through writeTo.
 */
package com.yandex.browser.histogram;

public abstract class BufferingHistogramSink$Sample {

    public final String mName;

    public BufferingHistogramSink$Sample(String name) {
        this.mName = name;
    }

    /**
     * Each subclass shown calls exactly one sink method here, passing its stored values.
     */
    public abstract void writeTo(HistogramSink histogramSink);
}
