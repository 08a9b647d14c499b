package com.yandex.div.histogram.reporter

/** Receives the durations and sizes that the div engine measures, e.g. of storage and parsing. */
interface HistogramReporterDelegate {
    fun reportDuration(duration: Long, histogramName: String, componentName: String?) = Unit

    fun reportSize(size: Int, histogramName: String) = Unit

    /** Reports nothing. */
    object NoOp : HistogramReporterDelegate
}
