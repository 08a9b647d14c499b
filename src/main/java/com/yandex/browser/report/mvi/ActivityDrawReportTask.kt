package com.yandex.browser.report.mvi

import android.app.Activity
import com.yandex.pulse.mvi.PerformanceTimestamp

/**
 * Reports a drawing milestone of [activity] to the tracker: [eventKind] 0 means the first frame was drawn,
 * any other value means the first content was shown.
 */
class ActivityDrawReportTask(
    val reporter: MobileVelocityIndexReporterImpl,
    val activity: Activity,
    val timestampMillis: Long,
    val eventKind: Int,
) : Runnable {

    override fun run() {
        when (eventKind) {
            // A fresh token wraps the activity on every run, and the raw millis are wrapped as a
            // tracker timestamp.
            0 -> reporter.tracker.onFirstFrameDrawn(MviActivityToken(activity), PerformanceTimestamp(timestampMillis))
            else -> reporter.tracker.onFirstContentShown(MviActivityToken(activity), PerformanceTimestamp(timestampMillis))
        }
    }
}
