package com.yandex.pay.core.network.models.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cashback category, serialized as `category`
 */
@Serializable
public data class ButtonCashbackDto(
    @SerialName("category") val value: String
)
