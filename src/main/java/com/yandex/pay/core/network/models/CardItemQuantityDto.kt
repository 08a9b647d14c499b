/*
 * Keeps count as a required string, while available and label default to null when the JSON omits
 * them.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class CardItemQuantityDto(
    val count: String,
    val available: String? = null,
    val label: String? = null
)
