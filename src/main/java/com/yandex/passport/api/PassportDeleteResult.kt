/*
 * Four outcomes of the account deletion screen; only a failure carries data, the throwable that
 * ended it.
 */
package com.yandex.passport.api

/** How an account deletion screen ended. */
sealed interface PassportDeleteResult {
    data object Success : PassportDeleteResult

    data object Cancelled : PassportDeleteResult

    data object Forbidden : PassportDeleteResult

    data class FailedWithException(val throwable: Throwable) : PassportDeleteResult
}
