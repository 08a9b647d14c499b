/*
 * Describes one cashback limit period as serialized data: its start, its end, the spending limit,
 * the amount spent and the currency.
 */
package com.yandex.pay.core.network.models.cashback

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts and period bounds are kept as plain strings, so deserializing them does no number or
 * date parsing.
 */
@Serializable
data class CashbackLimitsDto(
    @SerialName("period_start") val periodStart: String,
    @SerialName("period_end") val periodEnd: String,
    @SerialName("spending_limit") val spendingLimit: String,
    @SerialName("spent") val spent: String,
    @SerialName("currency") val currency: CurrencyCodeDto,
)
