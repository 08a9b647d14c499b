/*
 * Decides whether a request that ended in an exception is tried again.
 */
package com.yandex.auth.authenticator.network

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder

// Retries only when the backend reports a temporary internal error.
internal object ShouldRetryOnExceptionPredicate :
    (HttpRequestRetry.ShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {
    override fun invoke(
        context: HttpRequestRetry.ShouldRetryContext,
        builder: HttpRequestBuilder,
        e: Throwable
    ): Boolean {
        // Any other throwable, or a NetworkException with no error or error list, yields false; a
        // retry needs that exact code in the list.
        return (e as? NetworkException)?.error?.errors
            ?.contains("internal.temporary")
            ?: false
    }
}
