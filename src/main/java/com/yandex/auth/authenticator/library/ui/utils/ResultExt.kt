/*
 * Unwraps nested Results: an outer failure is kept, otherwise the inner result is returned as is.
 */
package com.yandex.auth.authenticator.library.ui.utils

internal fun <T> Result<Result<T>>.flatten() = fold(
    onSuccess = { it },
    onFailure = { Result.failure(it) }
)

internal fun <T, R> Result<T>.flatMap(f: (T) -> Result<R>) =
    map(f).flatten()
