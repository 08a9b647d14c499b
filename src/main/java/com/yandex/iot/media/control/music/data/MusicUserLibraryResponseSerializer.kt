package com.yandex.iot.media.control.music.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Picks the library result's type from its content: the string "no-updates" is MusicResultNoUpdates,
 * an object is MusicUserLibrary.
 */
object MusicUserLibraryResponseSerializer :
    JsonContentPolymorphicSerializer<MusicUserLibraryResponse>(MusicUserLibraryResponse::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<MusicUserLibraryResponse> =
        if (element is JsonPrimitive) MusicResultNoUpdatesDeserializationStrategy.INSTANCE else MusicUserLibrary.serializer()
}
