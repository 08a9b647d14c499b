/*
 * Records one duration in milliseconds to one of two garbage-collection timing histograms, chosen
 * by variant: 0 gives TimeIntervalsOnActivityResume and any other value gives
 * TimeIntervalBetweenStarts. Both branches take the RecordHistogramProxyImpl from the teaser's
 * application field. Each writes the value to the proxy's sink as a medium-times histogram and
 * also to its histogram logger.
 */
package com.yandex.browser.lib.histograms;

import com.yandex.browser.histogram.HistogramSink;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.keyboard.KeyboardTeaser;

import java.util.concurrent.TimeUnit;

public final class ObjectLifeDurationMonitor$DefaultHistogramRecorder$1 implements Runnable {
    public final KeyboardTeaser teaser;
    public final long duration;
    /**
     * Only 0 is special; ObjectLifeDurationMonitor passes either 0 or 1.
     */
    public final int variant;

    public ObjectLifeDurationMonitor$DefaultHistogramRecorder$1(KeyboardTeaser keyboardTeaser, long duration, int variant) {
        this.variant = variant;
        this.duration = duration;
        teaser = keyboardTeaser;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0 : {
                RecordHistogramProxyImpl recordHistogramProxyImpl = (RecordHistogramProxyImpl) teaser.application;
                long durationMillis = duration;
                HistogramSink histogramSink = recordHistogramProxyImpl.mSink;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The sink record and the logger call use the same name, value and unit, so both
                // describe the same sample.
                histogramSink.recordMediumTimesHistogram("ABRO.GarbageCollectionExecution.TimeIntervalsOnActivityResume", durationMillis, timeUnit);
                recordHistogramProxyImpl.mHistogramLogger.logTimeHistogram("ABRO.GarbageCollectionExecution.TimeIntervalsOnActivityResume", durationMillis, timeUnit);
                return;
            }
            // Every variant other than 0 lands here, including values above 1.
            default : {
                RecordHistogramProxyImpl recordHistogramProxyImpl = (RecordHistogramProxyImpl) teaser.application;
                long durationMillis = duration;
                HistogramSink histogramSink = recordHistogramProxyImpl.mSink;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                histogramSink.recordMediumTimesHistogram("ABRO.GarbageCollectionExecution.TimeIntervalBetweenStarts", durationMillis, timeUnit);
                recordHistogramProxyImpl.mHistogramLogger.logTimeHistogram("ABRO.GarbageCollectionExecution.TimeIntervalBetweenStarts", durationMillis, timeUnit);
            }
        }
    }
}
