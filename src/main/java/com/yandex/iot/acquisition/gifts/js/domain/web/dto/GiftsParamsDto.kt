package com.yandex.iot.acquisition.gifts.js.domain.web.dto

import com.yandex.iot.acquisition.gifts.js.domain.web.serializers.GiftsDtoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * No property has a default, so every key must be present when decoding.
 */
@Serializable
internal data class GiftsParamsDto(
    @Serializable(with = GiftListSerializer::class) val gifts: List<GiftDto>,
    val sessionId: String,
    val clientFrom: String,
    val theme: ThemeDto
)

/** GiftsDtoSerializer's kind 0 over the gift list, so a value that is not an array reads as none. */
@Suppress("UNCHECKED_CAST")
internal object GiftListSerializer :
    KSerializer<List<GiftDto>> by (GiftsDtoSerializer(ListSerializer(GiftDto.serializer()), 0) as KSerializer<List<GiftDto>>)
