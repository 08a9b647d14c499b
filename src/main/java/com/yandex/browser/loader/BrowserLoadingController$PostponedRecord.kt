package com.yandex.browser.loader

import ru.yandex.mt.collections.recordCustomTimesHistogramMilliseconds

/**
 * One postponed startup time record: when run, it records the duration under the Sync/Async name
 * with the same buckets and range as the immediate record. Stands for the queued lambda
 * (ActivityLifecycleTracker$$ExternalSyntheticLambda3, in no file) that the histogram recorder
 * queues.
 */
class `BrowserLoadingController$PostponedRecord`(
    private val fullName: String,
    private val duration: Long,
) : Runnable {
    override fun run() {
        recordCustomTimesHistogramMilliseconds(200, duration, fullName, 1L, 30000L)
    }
}
