package com.yandex.passport.internal.ui.challenge.delete

/** How the delete-account screen ended; DeleteAccountActivity turns it into its activity result. */
sealed interface DeleteResult {
    data object Success : DeleteResult

    data object Cancelled : DeleteResult

    data object Forbidden : DeleteResult

    data class FailedWithException(val throwable: Throwable) : DeleteResult
}
