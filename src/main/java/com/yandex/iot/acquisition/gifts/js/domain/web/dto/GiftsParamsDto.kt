package com.yandex.iot.acquisition.gifts.js.domain.web.dto

import com.yandex.iot.acquisition.gifts.js.domain.web.serializers.GiftsDtoSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present when decoding.
 */
@Serializable
internal data class GiftsParamsDto(
    @Serializable(with = GiftsDtoSerializer::class) val gifts: List<GiftDto>,
    val sessionId: String,
    val clientFrom: String,
    val theme: ThemeDto
)
