package com.yandex.browser.lib.slidepanel.logging

interface ErrorReporter {
    fun reportError(
        errorMessage: String,
        extraInfo: Map<String, String>? = null,
        error: Throwable? = null,
        abTestInfo: String? = null
    )
    /**
     * Unlike reportError, extraInfo here may hold null values.
     */
    fun reportTransportError(
        errorMessage: String,
        extraInfo: Map<String, String?>? = null,
        error: Throwable? = null,
        event: String? = null
    )
}
