/*
 * Serializable order with an id, a total and an optional item list.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The orderId field uses the key "id"; a missing items field decodes as null.
 */
@Serializable
data class OrderDto(
    @SerialName("id")
    val orderId: String,
    val total: OrderTotalDto,
    val items: List<OrderItemDto>? = null,
)
