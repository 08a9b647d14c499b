/*
 * Reports failed div patch results to the error reporter with both messages attached, and ignores
 * successful patches.
 */
package com.yandex.browser.lib.slidepanel.div.context

import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.div.core.Div2Logger

class DivEventsLogger(private val errorReporter: ErrorReporter): Div2Logger {

    override fun logPatchResult(resultMessage: String, eventsMessage: String) {
        // Only this exact success text is skipped; any other wording, even a slight variant, is
        // reported as a failure.
        if (resultMessage == "Div patched successfully") {
            return
        }

        errorReporter.reportError(
                "Patching failed!",
                mapOf(
                        "resultMessage" to resultMessage,
                        "eventsMessage" to eventsMessage))
    }

}
