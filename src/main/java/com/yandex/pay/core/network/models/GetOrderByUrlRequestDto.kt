/*
 * Request body carrying a payment URL; discounts_version defaults to v1, yet @Required makes it
 * mandatory when decoding.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetOrderByUrlRequestDto(
    @SerialName("payment_url") val paymentUrl: String,
    @Required @SerialName("discounts_version") val discountVersion: String = "v1",
)
