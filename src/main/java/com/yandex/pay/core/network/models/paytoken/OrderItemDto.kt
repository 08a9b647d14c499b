/*
 * Serializable order line holding a text amount and an optional nested quantity.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted type or quantity keys decode as null.
 */
@Serializable
data class OrderItemDto(
    @SerialName("label")
    val label: String,
    @SerialName("amount")
    val amount: String,
    @SerialName("type")
    val type: String? = null,
    @SerialName("quantity")
    val quantity: OrderItemQuantityDto? = null,
)
