/*
 * Carries one discount decoded with kotlinx.serialization; the JSON key discount_id maps to id,
 * and amount decodes as a FinancialAmount.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DiscountDto(
    @SerialName("discount_id")
    val id: String,
    val amount: FinancialAmount,
    val description: String
)
