package com.yandex.auth.browser.api.result

/** Whether passport cleared the current account. */
sealed interface PassportResetCurrentAccountResult {
    data object Success : PassportResetCurrentAccountResult

    data class FailedWithException(val throwable: Throwable) : PassportResetCurrentAccountResult
}
