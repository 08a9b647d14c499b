package com.yandex.auth.authenticator.common

inline fun Assert.failed(message: () -> String) = condition(false, message)

/**
 * Logs the message when [condition] is false and reports it as a failed assertion.
 */
inline fun Assert.loggingCondition(condition: Boolean, logger: (String) -> Unit, message: () -> String) {
    if (!condition) {
        // message() runs exactly once. The same string is logged and handed to failed.
        val msg = message()
        logger(msg)
        val oneTimeMessage = { msg }
        failed(oneTimeMessage)
    }
}

/**
 * Reports a failed assertion when the value is null; the value is handed on either way.
 */
inline fun <T> T?.orFailed(message: () -> String): T? {
    if (this == null) Assert.failed(message)
    return this
}
