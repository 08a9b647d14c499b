/*
 * Decodes a discounts JSON object into a string rate and the discounts for each payment method
 * type.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
internal data class DiscountsDto(
    @SerialName("max_discount_rate")
    val maxDiscountRate: String,
    @SerialName("by_payment_method_type")
    val discountsMethods: DiscountMethodsDto,
)
