package com.yandex.auth.browser.impl

import android.util.Log
import com.yandex.browser.report.realtime.RedirLogReporter

/** Where failures of passport calls go: the log, or the browser's error reports as well. */
class PassportApiErrorLogger {
    fun logError(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    /** Logs the failure and sends it as an error event of the accounts service. */
    fun logErrorEvent(message: String, throwable: Throwable) {
        logError(message, throwable)
        RedirLogReporter.logServiceError(SERVICE, SOURCE, "$message: $throwable")
    }

    private companion object {
        const val TAG = "PassportApi"
        const val SERVICE = "morda"
        const val SOURCE = "am_error"
    }
}
