package com.yandex.auth.browser.api

/** The outcome of a passport call: its value, or why there is none. */
sealed class PassportApiResult<out T> {
    data class Success<out T>(val value: T) : PassportApiResult<T>()

    data class Fail(val reason: FailureReason, val throwable: Throwable) : PassportApiResult<Nothing>() {
        /** The same failure, under the name that exception handling uses. */
        val cause: Throwable
            get() = throwable
    }

    enum class FailureReason {
        FATAL_ERROR,
        RETRIES_EXHAUSTED,
    }
}
