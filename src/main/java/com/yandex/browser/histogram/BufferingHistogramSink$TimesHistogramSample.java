/*
 * Holds one buffered duration with its TimeUnit and replays it as a times, microseconds times or
 * medium times histogram, chosen by classId.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

public final class BufferingHistogramSink$TimesHistogramSample extends BufferingHistogramSink$TimeSample {

    // Selects the times, microseconds times or medium times histogram.
    public final int $r8$classId;

    public BufferingHistogramSink$TimesHistogramSample(int classId, long duration, String name, TimeUnit timeUnit) {
        super(name, duration, timeUnit);
        this.$r8$classId = classId;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        int classId = this.$r8$classId;
        String name = this.mName;
        TimeUnit timeUnit = this.mTimeUnit;
        // 0 gives times, 1 microseconds times, and every other id medium times;
        // BufferingHistogramSink passes 2 for medium. Values go through unconverted, so (0, 1500,
        // name, MILLISECONDS) replays as recordTimesHistogram(name, 1500, MILLISECONDS).
        switch (classId) {
            case 0:
                histogramSink.recordTimesHistogram(name, this.mSample, timeUnit);
                return;
            case 1:
                histogramSink.recordMicrosecondsTimesHistogram(name, this.mSample, timeUnit);
                return;
            default:
                histogramSink.recordMediumTimesHistogram(name, this.mSample, timeUnit);
                return;
        }
    }
}
