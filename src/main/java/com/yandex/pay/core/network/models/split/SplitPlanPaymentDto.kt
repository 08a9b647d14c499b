/*
 * Carries one split-plan payment for serialization: its amount, a date-time kept as an unparsed
 * string, and a status string.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanPaymentDto(
    val amount: FinancialAmount,
    @SerialName("datetime") val dateTime: String,
    val status: String
)
