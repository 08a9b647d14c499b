/*
 * Serializable item quantity with a required integer count and an optional label that defaults to
 * null when its key is missing.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderItemQuantityDto(
    @SerialName("count")
    val count: Int,
    @SerialName("label")
    val label: String? = null,
)
