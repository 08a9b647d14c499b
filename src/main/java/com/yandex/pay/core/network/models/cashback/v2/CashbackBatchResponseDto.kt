/*
 * Models the batch cashback response as a list of per-item cashback entries plus the user and
 * offers blocks, each required when decoding.
 */
package com.yandex.pay.core.network.models.cashback.v2

import com.yandex.pay.core.network.models.cashback.OffersDto
import com.yandex.pay.core.network.models.cashback.UserDto
import com.yandex.pay.core.network.models.cashback.`UserDto$$serializer`

import kotlinx.serialization.Serializable

/**
 * The user block is decoded by naming its generated serializer explicitly.
 */
@Serializable
public data class CashbackBatchResponseDto(
    public val cashback: List<CashbackBatchItemDto>,
    @Serializable(with = `UserDto$$serializer`::class) public val user: UserDto,
    public val offers: OffersDto,
)
