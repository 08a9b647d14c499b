package com.yandex.pay.core.network.metrica

import com.yandex.divpro.FailReason
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.xplat.xflags.Flag

internal abstract class Metrica {

    /**
     * The thread name is always null; message becomes the error title.
     */
    fun reportException(throwable: Throwable, message: String? = null) {
        sendError(
            RtmError.Exception(threadName = null, title = message, error = throwable),
        )
    }

    fun reportBankSdkError(bankReason: FailReason) {
        sendError(
            RtmError.BankSdkError(name = bankReason.name, text = bankReason.additionalParams),
        )
    }

    fun reportLogicError(text: String) {
        sendError(
            RtmError.Logic(message = text),
        )
    }

    abstract fun send(bankReason: FailReason)

    abstract fun sendError(rtmError: Flag?)

    companion object {
        // The key is written only for a non-null value, so a null value leaves any existing entry
        // untouched.
        fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
            if (value != null) this[key] = value
        }
    }
}
