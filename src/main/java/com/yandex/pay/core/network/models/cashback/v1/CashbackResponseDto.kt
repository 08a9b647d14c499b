package com.yandex.pay.core.network.models.cashback.v1

import com.yandex.pay.core.network.models.cashback.OffersDto
import com.yandex.pay.core.network.models.cashback.UserDto
import kotlinx.serialization.Serializable

/**
 * No defaults, so decoding fails if cashback, user or offers is missing.
 */
@Serializable
internal data class CashbackResponseDto(
    val cashback: CashbackDto,
    val user: UserDto,
    val offers: OffersDto,
)
