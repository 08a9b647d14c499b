package com.yandex.passport.internal.push

import com.yandex.passport.data.network.core.jsonFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlin.text.Charsets

/**
 * Converts persisted maps to JSON bytes and back; [classId] selects the value type and the direction.
 */
class PushPayloadStorageMapConverter(
    private val classId: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Even ids encode a map to UTF-8 JSON bytes and the next odd id decodes them: 0/1 string
        // values, 2/3 long, 4/5 boolean, 6 long.
        return when (classId) {
            // The input must be a Map here and a ByteArray in the decode branches, otherwise the
            // cast throws ClassCastException.
            0 -> jsonFormat.encodeToString(
                HashMapSerializer(StringSerializer, StringSerializer, 1) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            1 -> jsonFormat.decodeFromString(
                (value as ByteArray).toString(charset = Charsets.UTF_8),
                HashMapSerializer(StringSerializer, StringSerializer, 1)
            ) as Map<*, *>
            2 -> jsonFormat.encodeToString(
                HashMapSerializer(StringSerializer, LongSerializer, 1) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            3 -> jsonFormat.decodeFromString(
                (value as ByteArray).toString(charset = Charsets.UTF_8),
                HashMapSerializer(StringSerializer, LongSerializer, 1)
            ) as Map<*, *>
            4 -> jsonFormat.encodeToString(
                HashMapSerializer(StringSerializer, BooleanSerializer, 1) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            5 -> jsonFormat.decodeFromString(
                (value as ByteArray).toString(charset = Charsets.UTF_8),
                HashMapSerializer(StringSerializer, BooleanSerializer, 1)
            ) as Map<*, *>
            6 -> jsonFormat.encodeToString(
                HashMapSerializer(StringSerializer, LongSerializer, 1) as SerializationStrategy<Map<*, *>>,
                value as Map<*, *>
            ).toByteArray(Charsets.UTF_8)
            else -> jsonFormat.decodeFromString(
                (value as ByteArray).toString(charset = Charsets.UTF_8),
                HashMapSerializer(StringSerializer, LongSerializer, 1)
            ) as Map<*, *>
        }
    }
}
