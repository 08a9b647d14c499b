/*
 * Serializable request body carrying the chosen payment method type and the list of displayed
 * discounts.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps both properties onto snake_case JSON keys that differ from their Kotlin names.
 */
@Serializable
internal data class SessionBindingRequestDto(
    @SerialName("payment_method_type")
    val paymentMethod: PaymentMethodType,

    @SerialName("displayed_discounts")
    val discountSlugList: List<DiscountSlugDto>,
)
