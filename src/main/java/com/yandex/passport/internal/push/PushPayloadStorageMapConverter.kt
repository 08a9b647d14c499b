/*
 * Turns maps into UTF-8 JSON bytes through the shared jsonFormat, and turns such bytes back into
 * maps, so a map can be persisted as a byte array. Each instance handles one direction for one
 * value type, fixed when it is constructed, so a storage needs a matched pair such as ids 0 and 1.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.text.Charsets

/**
 * Converts persisted maps to JSON bytes and back; [classId] selects the value type and the direction.
 */
class PushPayloadStorageMapConverter(
    private val classId: Int
) : Function1<Any?, Any?> {

    /**
     * The serializers are typed for Map<String, V>, so they are cast to accept the untyped Map<*,
     * *> this function receives; a map with other key or value types fails during encoding rather
     * than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Even ids encode and odd ids decode: 0/1 handle String values, 2/3 Long, 4/5 Boolean, and
        // 6 encodes Long again. Every id outside 0 to 6 falls to the Long decoder, so 7 or -1
        // decodes rather than throwing.
        return when (classId) {
            // For mapOf("k" to "v") this yields the UTF-8 bytes of a JSON object with key k and
            // value v; a value that is not a Map makes the cast throw.
            0 -> jsonFormat.encodeToString(
                MapSerializer(String.serializer(), String.serializer()) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            // The input must be a ByteArray holding UTF-8 JSON; malformed text, or a value that is
            // not a string, makes decodeFromString throw.
            1 -> jsonFormat.decodeFromString(
                MapSerializer(String.serializer(), String.serializer()),
                (value as ByteArray).toString(charset = Charsets.UTF_8)
            ) as Map<*, *>
            2 -> jsonFormat.encodeToString(
                MapSerializer(String.serializer(), Long.serializer()) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            3 -> jsonFormat.decodeFromString(
                MapSerializer(String.serializer(), Long.serializer()),
                (value as ByteArray).toString(charset = Charsets.UTF_8)
            ) as Map<*, *>
            4 -> jsonFormat.encodeToString(
                MapSerializer(String.serializer(), Boolean.serializer()) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            5 -> jsonFormat.decodeFromString(
                MapSerializer(String.serializer(), Boolean.serializer()),
                (value as ByteArray).toString(charset = Charsets.UTF_8)
            ) as Map<*, *>
            6 -> jsonFormat.encodeToString(
                MapSerializer(String.serializer(), Long.serializer()) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            else -> jsonFormat.decodeFromString(
                MapSerializer(String.serializer(), Long.serializer()),
                (value as ByteArray).toString(charset = Charsets.UTF_8)
            ) as Map<*, *>
        }
    }
}
