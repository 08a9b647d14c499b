package com.yandex.div.histogram

import javax.inject.Provider

/** Whether and where the div engine records its histograms. */
interface HistogramConfiguration {
    /** Hands out the [HistogramBridge] that records. */
    val histogramBridge: Provider<*>

    val renderConfiguration: Provider<*>

    val taskExecutorProvider: Provider<*>

    val isReportingEnabled: Boolean

    val isColdRecordingEnabled: Boolean

    val isCoolRecordingEnabled: Boolean

    val isWarmRecordingEnabled: Boolean
}
