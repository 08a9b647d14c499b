/*
 * Wraps exceptions, bank SDK events and logic errors as RtmError values and routes all three
 * through the abstract sendError, leaving delivery to subclasses; plain events go through the
 * abstract send instead.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.errors.RtmError

abstract class Metrica {

    fun reportException(throwable: Throwable, message: String? = null) {
        sendError(
            RtmError.Exception(threadName = null, title = message, error = throwable),
        )
    }

    /**
     * The event's name becomes the error details, and its additional params pass through.
     */
    fun reportBankSdkError(bankReason: MetricaEvent) {
        sendError(
            RtmError.BankSdkError(details = bankReason.name, additionalParams = bankReason.additionalParams),
        )
    }

    fun reportLogicError(text: String) {
        sendError(
            RtmError.Logic(details = text),
        )
    }

    abstract fun send(bankReason: MetricaEvent)

    abstract fun sendError(rtmError: RtmError)

    companion object {
        @JvmStatic
        fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
            // A null value writes nothing, so any entry already under key is kept, not removed.
            if (value != null) this[key] = value
        }
    }
}
