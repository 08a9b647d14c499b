/*
 * Groups discount methods by JSON key; only SPLIT is read, and it stays null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DiscountMethodsDto(
    @SerialName("SPLIT")
    val splitDiscount: DiscountMethodDto? = null,
)
