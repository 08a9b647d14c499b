package com.yandex.pay.core.network.models

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.Serializable

/**
 * The cart item a discount applies to: its amount and its description.
 */
@Serializable
internal data class DiscountCartDto(
    val amount: FinancialAmount,
    val description: String,
)
