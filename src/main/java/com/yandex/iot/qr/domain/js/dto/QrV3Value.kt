/*
 * Serializable entry pairing a value string and a source string with a required QrV3ValueType.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class QrV3Value(
    val value: String,
    val source: String,
    val type: QrV3ValueType,
)
