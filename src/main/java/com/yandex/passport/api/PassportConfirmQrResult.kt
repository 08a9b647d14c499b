package com.yandex.passport.api

/** How a QR login confirmation ended. */
sealed interface PassportConfirmQrResult {
    data object Success : PassportConfirmQrResult

    data class FailedWithException(val throwable: Throwable) : PassportConfirmQrResult

    /** Passport asks the application to open a page, for the purpose it names. */
    data class OpenUrl(val url: String, val purpose: String) : PassportConfirmQrResult
}
