/*
 * Holds one cashback entry of a batch response, reading the JSON keys is_yabank and
 * cashback_limits into Kotlin properties.
 */
package com.yandex.pay.core.network.models.cashback.v2

import com.yandex.pay.core.network.models.cashback.CashbackLimitsDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amount stays a string, and a missing limits key decodes to null.
 */
@Serializable
public data class CashbackBatchItemDto(
    public val id: String,
    @SerialName("is_yabank") public val isYaBank: Boolean,
    public val amount: String,
    @SerialName("cashback_limits") public val cashbackLimits: CashbackLimitsDto? = null,
)
