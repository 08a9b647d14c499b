package com.yandex.payment.sdk.core.utils

/**
 * Completion of an asynchronous payment operation: exactly one of the two is called.
 */
interface Result<T, E> {
    fun onSuccess(value: T)

    fun onFailure(error: E)
}
