package com.yandex.auth.browser.api

/** A turbo app's authorization failed; reason is known for the failures the user caused. */
class PassportTurboAppAuthException(
    val reason: Reason?,
    val errorCodes: List<String>,
) : Exception("Turbo app authorization failed: $errorCodes") {

    enum class Reason {
        USER_CANCELLED,
        USER_DENIED,
        NETWORK_ERROR,
    }
}
