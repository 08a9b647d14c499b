package com.yandex.iot.network

/**
 * The outcome of one backend request: the decoded response (Ok) or the decoded error body (Error).
 */
sealed class BackendResult<out T> {

    data class Ok<out T>(val response: T) : BackendResult<T>()

    data class Error(val errorResponse: Any?) : BackendResult<Nothing>()
}
