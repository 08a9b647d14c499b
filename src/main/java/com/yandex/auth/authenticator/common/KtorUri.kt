/*
 * Adapts a Ktor Url to the Uri interface, reading every field once at construction.
 */
package com.yandex.auth.authenticator.common

import io.ktor.http.Url

data class KtorUri(private val url: Url) : Uri {

    override val scheme: String = url.protocol.name

    override val host: String = url.host

    override val path: String = url.encodedPath

    /**
     * Only each key's first value is kept: "?a=1&a=2" maps a to "1".
     */
    override val query: Map<String, String> = url.parameters.entries()
        .associate { it.key to it.value.first() }

    override val string: String = url.toString()
}
