/*
 * Decides whether a received response is tried again, judged only by its HTTP status.
 */
package com.yandex.auth.authenticator.network

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal object ShouldRetryPredicate :
    (HttpRequestRetry.ShouldRetryContext, HttpRequest, HttpResponse) -> Boolean {
    override fun invoke(
        context: HttpRequestRetry.ShouldRetryContext,
        request: HttpRequest,
        response: HttpResponse
    ): Boolean {
        // A 503 or any other 5xx status, or a 429, retries; a 404 or any other status doesn't.
        return (response.status.value in 500..599)
                || (response.status == HttpStatusCode.TooManyRequests)
    }
}
