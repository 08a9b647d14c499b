/*
 * Sends errors under the "web_alice" service to the realtime error log with an optional message,
 * exception text, url and details.
 */
package com.yandex.browser.morda.modes

import androidx.core.util.Consumer
import androidx.room.util.DBUtilApp

import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper

import org.json.JSONException

class MordaModesReporter(
    internal val redirLogReporterWrapper: RedirLogReporterWrapper,
) {
    fun reportError(
        errorCode: String,
        contentDetails: Map<String, Any?>? = null,
        throwable: JSONException? = null,
        message: String? = null,
        url: String? = null,
    ) {
        // Details are only formatted when asserts are active.
        if (!DBUtilApp.assertsAreIgnored()) {
            contentDetails.toString()
        }
        // Every argument may be null and is passed to the delegate as is.
        RedirLogReporter.logServiceError(
            "web_alice",
            "web_alice_error",
            errorCode,
            null,
            Consumer<RTErrorDelegate> { delegate ->
                val additional = delegate.additional
                delegate.url = url
                additional.put(message, 0, "message")
                additional.put(throwable?.toString(), 0, "exception")
                // Each detail entry is added under its own key after the fixed fields; a null map
                // adds nothing.
                contentDetails?.forEach { (key, value) -> additional.put(value, 0, key) }
            }
        )
    }
}
