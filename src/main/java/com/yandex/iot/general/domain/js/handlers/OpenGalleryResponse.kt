/*
 * Groups two serializable reply payloads: a failure carrying an error string, and a result with a
 * success flag.
 */
package com.yandex.iot.general.domain.js.handlers

import kotlinx.serialization.Serializable

object OpenGalleryResponse {

    @Serializable
    data class Failure(
        val error: String
    )

    @Serializable
    data class Result(
        val success: Boolean
    ) {
        /**
         * The no-argument form always builds a result with success set to true.
         */
        constructor() : this(true)
    }
}
