/*
 * Configures Ktor's retry plugin: up to 10 retries, decided by the two retry predicates, with
 * exponentially growing delays between attempts.
 */
package com.yandex.auth.authenticator.network

import io.ktor.client.plugins.HttpRequestRetry

internal object RetryConfigurer : (HttpRequestRetry.Configuration) -> Unit {
    override fun invoke(configuration: HttpRequestRetry.Configuration) {
        configuration.maxRetries = 10
        configuration.retryOnExceptionIf(block = ShouldRetryOnExceptionPredicate)
        configuration.retryIf(block = ShouldRetryPredicate)
        configuration.exponentialDelay()
    }
}
