package com.yandex.div.json

import com.yandex.div.internal.Log

/** Receives the errors met while div JSON is parsed. */
fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    fun logTemplateError(e: Exception, templateId: String) = logError(e)

    companion object {
        /** Writes each error to the div log. */
        @JvmField
        val LOG = ParsingErrorLogger { e -> Log.e("ParsingErrorLogger", e.toString()) }

        /** Reports each error as a broken expectation. */
        @JvmField
        val ASSERT = ParsingErrorLogger { e -> Log.fail(e.toString()) }
    }
}
