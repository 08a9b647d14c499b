/*
 * Static facade over Napier. Each level method forwards the message with module as the Napier tag,
 * which defaults to null, and e also forwards an optional throwable.
 */
package com.yandex.auth.authenticator.logging

import io.github.aakira.napier.Napier

object Logger {
    fun d(message: String, module: String? = null) {
        Napier.d(message = message, tag = module)
    }

    fun i(message: String, module: String? = null) {
        Napier.i(message = message, tag = module)
    }

    fun w(message: String, module: String? = null) {
        Napier.w(message = message, tag = module)
    }

    fun e(message: String, exception: Throwable? = null, module: String? = null) {
        Napier.e(message = message, throwable = exception, tag = module)
    }
}
