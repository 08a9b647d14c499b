/*
 * Serializable holder whose fields are all nullable and default to null, so any missing key still
 * decodes.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class QrV3JsData(
    val regularExpressions: String? = null,
    val textContent: QrTextContent? = null,
    val multiply: Boolean? = null,
    val preset: Preset? = null,
)
