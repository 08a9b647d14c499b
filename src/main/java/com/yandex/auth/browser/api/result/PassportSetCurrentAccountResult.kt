package com.yandex.auth.browser.api.result

/** Whether passport made the account current. */
sealed interface PassportSetCurrentAccountResult {
    data object Success : PassportSetCurrentAccountResult

    data class FailedWithException(val throwable: Throwable) : PassportSetCurrentAccountResult
}
