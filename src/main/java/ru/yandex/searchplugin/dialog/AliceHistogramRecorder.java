package ru.yandex.searchplugin.dialog;

import com.yandex.alicekit.core.histogram.HistogramBridge;

/**
 * The histogram recorder that AliceLib hands to its configuration: the Alice components and the
 * metrics observer record their histograms through its bridge.
 */
public final class AliceHistogramRecorder {
    public final HistogramBridge histogramBridge;

    public AliceHistogramRecorder(HistogramBridge histogramBridge) {
        this.histogramBridge = histogramBridge;
    }
}
