/*
 * Turns a throwable into a fixed block of stack-trace text which, with an optional message,
 * defines the model's equality, hash and clipboard copy.
 */
package com.yandex.browser.assertionui

import java.io.PrintWriter
import java.io.StringWriter

class ErrorModel(e: Throwable?, val message: String?) {

    // Stack traces of the throwable and each of its causes, one after another
    val traceText: String = StringWriter().let {
        val pw = PrintWriter(it)
        var ce: Throwable? = e
        while (ce != null) {
            ce.printStackTrace(pw)
            // printStackTrace already prints the Caused by sections, so each later pass prints a
            // cause again; the loop stops at a throwable with no cause, and a null e leaves the
            // text empty.
            ce = ce.cause ?: break
        }
        it.toString().also {
            pw.close()
        }
    }

    /**
     * Computed on first access and then reused; it holds only the trace text, not message.
     */
    val clipboardText by lazy(::fetchClipboardText)

    private fun fetchClipboardText(): String {
        val content = StringBuilder()
        content.append(traceText)
        return content.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorModel) {
            return false
        }
        if (traceText != other.traceText) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return traceText.hashCode() * 31 + (message?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ErrorModel(traceText=$traceText, message=$message)"
    }
}
