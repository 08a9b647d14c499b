package com.yandex.div.histogram.reporter

/** Receives the durations that the div engine measures, e.g. of storage and parsing. */
interface HistogramReporterDelegate {
    fun reportDuration(histogramName: String, duration: Long, componentName: String? = null) = Unit

    /** Reports nothing. */
    object NoOp : HistogramReporterDelegate
}
