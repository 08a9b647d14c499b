/*
 * Declares two error-reporting calls, each with a message and an optional cause. General errors
 * can carry A/B test info, while transport errors carry an event name and allow null extra values.
 */
package com.yandex.browser.lib.slidepanel.logging

interface ErrorReporter {
    fun reportError(
        errorMessage: String,
        extraInfo: Map<String, String>? = null,
        throwable: Throwable? = null,
        abTestInfo: String? = null
    )
    fun reportTransportError(
        errorMessage: String,
        extraInfo: Map<String, String?>? = null,
        throwable: Throwable? = null,
        event: String? = null
    )
}
