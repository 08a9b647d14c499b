/*
 * Describes a cashback result as decoded by kotlinx.serialization, with every amount kept as a
 * string exactly as received.
 */
package com.yandex.pay.core.network.models.cashback.v1

import com.yandex.pay.core.network.models.cashback.CashbackLimitsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except cashbackLimits is required, so a missing key makes decoding fail, while an
 * absent cashback_limits yields null.
 */
@Serializable
data class CashbackDto(
    val amount: String,
    val category: String,
    @SerialName("cashback_limits")
    val cashbackLimits: CashbackLimitsDto? = null,
    @SerialName("yabank_amount")
    val yaBankAmount: String,
    @SerialName("total_cashback_amount")
    val totalCashbackAmount: String,
    @SerialName("sbp_category")
    val sbpCategory: String,
    @SerialName("sbp_amount")
    val sbpTotalAmount: String,
)
