/*
 * Creates Uri values with the Ktor URL builder, either by parsing text or by assembling scheme,
 * host, path and query parts.
 */
package com.yandex.auth.authenticator.common

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

fun Uri.Companion.from(string: String) = from(string, onlyAbsolutePath = true)

fun Uri.Companion.from(string: String, onlyAbsolutePath: Boolean): Uri? {
    // A parse exception becomes null; with onlyAbsolutePath set, a URL whose first path segment is
    // not empty, as when the path does not start with a slash, is rejected as well.
    val ktorUri = runCatching { URLBuilder(string).build() }
        .getOrNull()
        ?.takeIf { !onlyAbsolutePath || it.pathSegments.firstOrNull() == "" }
        ?.let { KtorUri(it) }
    return ktorUri
}

fun Uri.Companion.from(scheme: String, host: String, path: String, query: Map<String, String>): Uri {
    val urlString = URLBuilder(
        protocol = URLProtocol.createOrDefault(scheme),
        host = host,
    ).apply {
        // The path is assigned as already-encoded text, so callers must escape it themselves.
        encodedPath = path
        query.forEach { parameters.append(it.key, it.value) }
    }.build()
    
    return KtorUri(urlString)
}

/**
 * A repeated key keeps only its last value, as with mapOf.
 */
fun uriQuery(vararg pairs: Pair<String, String>) = mapOf(*pairs)
