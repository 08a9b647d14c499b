/*
 * Models a response that carries a single status string.
 */
package com.yandex.passport.data.models

import kotlinx.serialization.Serializable

/**
 * Generates a kotlinx.serialization serializer, enabling encoding and decoding.
 */
@Serializable
data class StatusResult(
    val status: String
)
