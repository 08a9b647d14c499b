/*
 * Serializable order total whose amount is a FinancialAmount rather than OrderItemDto's plain
 * string, with an optional label defaulting to null.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderTotalDto(
    @SerialName("amount")
    val amount: FinancialAmount,
    @SerialName("label")
    val label: String? = null,
)
