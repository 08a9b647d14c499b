/*
 * Keeps a histogram recorder and a view holder together with the screen's start time, which is
 * read once from the dependencies' log parameters.
 */
package com.yandex.smartcam.screen.controller;

import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class StartHistogramReporter {
    public final HistogramRecorder histogramRecorder;
    public final SmartCameraScreenViewHolder viewHolder;
    public final long startTimeMs;

    public StartHistogramReporter(HistogramRecorder histogramRecorder, SmartCameraScreenViewHolder smartCameraScreenViewHolder, SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$1) {
        this.histogramRecorder = histogramRecorder;
        this.viewHolder = smartCameraScreenViewHolder;
        // The start timestamp is copied at construction. Later changes in the log params provider
        // do not reach startTimeMs.
        this.startTimeMs = smartCameraScreenModeFactory$buildFromIntent$1.getLogParamsProvider().startTimestampMs;
    }
}
