package com.yandex.div.histogram.reporter

import com.yandex.div.histogram.HistogramFilter

/** Hands the durations that its filter lets through to the delegate. */
open class HistogramReporter(private val delegate: HistogramReporterDelegate) {
    fun reportDuration(
        histogramName: String,
        duration: Long,
        filter: HistogramFilter,
        componentName: String? = null,
    ) {
        if (filter.report()) {
            delegate.reportDuration(duration, histogramName, componentName)
        }
    }
}
