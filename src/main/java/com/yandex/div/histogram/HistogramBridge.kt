package com.yandex.div.histogram

/** Where the div engine's histograms go: the host app records them in its own metrics. */
interface HistogramBridge {
    fun recordCountHistogram(value: Int, name: String)

    /** A duration histogram with its bounds, in the host's time unit. */
    fun recordTimeHistogram(name: String, duration: Long, min: Long, max: Long)
}
