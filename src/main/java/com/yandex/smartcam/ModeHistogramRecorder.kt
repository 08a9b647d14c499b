package com.yandex.smartcam

import com.yandex.smartcam.analytics.HistogramRecorder

/**
 * The camera mode's timing marks for its histograms, kept under the names its readers use:
 * [cache] is the recorder, [maxSize] the mode's start time and [currentSize] the time a picture
 * was requested at (in elapsed-realtime nanoseconds; not positive while no picture is awaited).
 */
class ModeHistogramRecorder(@JvmField val cache: HistogramRecorder) {
    @JvmField
    var maxSize: Long = 0L

    @JvmField
    var currentSize: Long = 0L
}
