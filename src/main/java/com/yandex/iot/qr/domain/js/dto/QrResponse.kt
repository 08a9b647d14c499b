/*
 * Wraps one required string, content; decoding fails when that key is absent.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class QrResponse(
    val content: String,
)
