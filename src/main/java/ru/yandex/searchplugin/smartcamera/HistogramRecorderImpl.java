/*
 * Forwards smart-camera metrics to a RecordHistogramProxyImpl. Some methods take the histogram
 * name from the caller and others fix it here. Some go through the proxy, while others write
 * straight to its mSink. Only the fps recorder also logs its sample through mHistogramLogger.
 */
package ru.yandex.searchplugin.smartcamera;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.smartcam.analytics.HistogramRecorder;

import java.util.concurrent.TimeUnit;

public final class HistogramRecorderImpl implements HistogramRecorder {
    public final RecordHistogramProxyImpl proxy;

    public HistogramRecorderImpl(RecordHistogramProxyImpl histogramRecorder) {
        this.proxy = histogramRecorder;
    }

    @Override
    public final void recordEnumeratedHistogram(int sample, String name) {
        // The 7 is a fixed argument passed with every enumerated sample, whatever the name.
        this.proxy.recordEnumeratedHistogram(sample, 7, name);
    }

    @Override
    public final void recordMemoryKB1To100_000Histogram(int sample) {
        // The name is fixed here, so callers pass only the size in KB.
        this.proxy.mSink.recordMemoryKB1To100_000Histogram(sample, "SmartCamera.CompressedImageSizeKB.2");
    }

    @Override
    public final void recordPercentageHistogram(int sample) {
        this.proxy.recordPercentageHistogram(sample, "SmartCamera.ScaleFactor");
    }

    @Override
    public final void recordSparseSlowlyHistogram(int sample, String name) {
        this.proxy.mSink.recordSparseHistogram(sample, name);
    }

    @Override
    public final void recordTimesHistogram(String name, long sample, TimeUnit timeUnit) {
        this.proxy.recordTimesHistogram(name, sample, timeUnit);
    }

    @Override
    public final void recordCustomCountHistogram(int sample) {
        RecordHistogramProxyImpl proxy = this.proxy;
        // The fixed arguments 1, 240 and 240 apply to every fps sample. Example: a sample of 30 is
        // written to the sink and then logged again under the same name.
        proxy.mSink.recordCustomCountHistogram(sample, 1, 240, 240, "SmartCamera.Camera.Fps");
        proxy.mHistogramLogger.logCountHistogram(sample, "SmartCamera.Camera.Fps");
    }

}
