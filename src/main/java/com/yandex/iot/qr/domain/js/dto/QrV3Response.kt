/*
 * Serializable response that wraps its entries as a list of QrV3Value objects under content.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class QrV3Response(
    val content: List<QrV3Value>,
)
