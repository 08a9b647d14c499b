package com.yandex.passport.internal.ui.bouncer.model

/** How the bouncer flow ended; Pending while it runs. */
internal sealed interface BouncerResult {
    data object Pending : BouncerResult
    data object Cancelled : BouncerResult
    data object Forbidden : BouncerResult
    data object OpenUrl : BouncerResult
    data object Error : BouncerResult
    data class Exception(val throwable: Throwable) : BouncerResult
    data class Success(val loginAction: String?) : BouncerResult
}
