/*
 * Sets the base URL from which every request of a Ktor client using DefaultRequest starts.
 */
package com.yandex.auth.authenticator.network

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.takeFrom

internal class DefaultRequestConfigurer(
    private val uri: String,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        // takeFrom parses the URI and copies its parts into the builder's URL.
        builder.url.takeFrom(uri)
    }
}
