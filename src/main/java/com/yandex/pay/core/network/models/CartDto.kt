/*
 * Holds a cart's data for kotlinx.serialization, mapping the snake_case JSON keys cart_id and
 * external_id onto camelCase properties.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.renderdetails.CartId
import com.yandex.pay.core.network.models.renderdetails.ExternalId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only items is required; other absent keys decode to null, and measurements is read and written
 * by MeasurementsDtoSerializer rather than the generated serializer.
 */
@Serializable
internal data class CartDto(
    val items: List<CartItemDto>,
    val total: CartTotalDto? = null,
    @SerialName("cart_id")
    val cartId: CartId? = null,
    @SerialName("external_id")
    val externalId: ExternalId? = null,
    val coupons: List<CouponDto>? = null,
    val discounts: List<DiscountDto>? = null,
    @Serializable(with = MeasurementsDtoSerializer::class)
    val measurements: MeasurementsDto? = null,
)
