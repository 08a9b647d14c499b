package com.yandex.passport.api

/** How a login screen ended. */
sealed interface PassportAuthorizationResult {
    data class LoggedIn(
        val uid: PassportUid,
        val passportAccount: PassportAccount,
        val phoneNumber: String? = null,
        val additionalActionResponse: String? = null,
    ) : PassportAuthorizationResult

    data object Cancelled : PassportAuthorizationResult

    data object Forbidden : PassportAuthorizationResult

    data class FailedWithException(val throwable: Throwable) : PassportAuthorizationResult

    /** Passport asks the application to open a page, for the purpose it names. */
    data class OpenUrl(val url: String, val purpose: String) : PassportAuthorizationResult
}
