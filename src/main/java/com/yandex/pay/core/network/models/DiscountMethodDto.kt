/*
 * Describes one discount method decoded from JSON as a slug, a rate kept as a string and the cart
 * item it applies to, read from discount_cart_item; with no defaults, each key must be present.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DiscountMethodDto(
    @SerialName("discount_slug")
    val discountSlug: DiscountSlugDto,
    @SerialName("discount_rate")
    val discountRate: String,
    @SerialName("discount_cart_item")
    val discountCart: DiscountCartDto,
)
