/*
 * Sets kotlinx.serialization JSON options: indented output, lenient parsing, unknown keys skipped,
 * and null properties left out when encoding.
 */
package com.yandex.auth.authenticator.network

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.prettyPrint = true
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
    }
}
