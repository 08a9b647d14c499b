/*
 * Holds the decoded v1 cashback reply, whose cashback, user and offers must all be present in the
 * JSON.
 */
package com.yandex.pay.core.network.models.cashback.v1

import com.yandex.pay.core.network.models.cashback.OffersDto
import com.yandex.pay.core.network.models.cashback.UserDto
import com.yandex.pay.core.network.models.cashback.`UserDto$$serializer`
import kotlinx.serialization.Serializable

/**
 * user is read with the generated UserDto serializer, named explicitly here.
 */
@Serializable
internal data class CashbackResponseDto(
    val cashback: CashbackDto,
    @Serializable(with = `UserDto$$serializer`::class) val user: UserDto,
    val offers: OffersDto,
)
