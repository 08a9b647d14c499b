/*
 * Defines the serializable results of saving a file: a Failure carrying error text, or a Success
 * carrying a link.
 */
package com.yandex.iot.general.domain.js.handlers

import kotlinx.serialization.Serializable

internal object SaveFileResponse {

    @Serializable
    internal data class Failure(
        val error: String
    )

    @Serializable
    internal data class Success(
        val link: String
    )
}
