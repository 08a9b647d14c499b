package ru.yandex.searchplugin.dialog.performance;

import com.yandex.alicekit.core.histogram.HistogramBridge;

import ru.yandex.searchplugin.dialog.AliceHistogramRecorder;

/**
 * Forwards startup metrics to a HistogramBridge, reaching it directly from an
 * AliceHistogramRecorder when classId is 0 and through the d field of an
 * AliceCloudHistogramReporter otherwise.
 */
public final class HistogramMetricsObserver {

    public final int classId;
    public final Object histogramRecorder;

    /**
     * histogramRecorder must be an AliceHistogramRecorder for classId 0 and an AliceCloudHistogramReporter otherwise. A mismatch throws
     * ClassCastException on the first metric.
     */
    public HistogramMetricsObserver(Object hRecorder, int classId) {
        this.classId = classId;
        histogramRecorder = hRecorder;
    }

    /**
     * AliceStartupMonitor keys its replay cursors by this string, so all observers returning the
     * same tag share one cursor.
     */
    public String getTag() {
        if (classId == 0) {
            return "HistogramMetricsObserver";
        }
        else {
            return "AliceCloudHistogramReporter";
        }
    }

    public void onMetricMeasured(final long durationMs, final String name) {

        if (classId == 0) {
            HistogramBridge hBridge = ((AliceHistogramRecorder) histogramRecorder).histogramBridge;
            // Both branches record with the same fixed arguments 10000L and 50.
            hBridge.recordTimeHistogram(name, durationMs, 10000L, 50);
        }
        else {
            HistogramBridge hBridge = ((AliceHistogramRecorder) ((AliceCloudHistogramReporter) histogramRecorder).d).histogramBridge;
            hBridge.recordTimeHistogram(name, durationMs, 10000L, 50);
        }
    }
}
