package com.yandex.passport.internal.push

import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * classId 3 encodes a map with nullable string values, and any other value decodes one.
 */
@Suppress("UNCHECKED_CAST")
class NullableStringMapConverter(@JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (classId) {
            3 -> {
                val map = o as Map<String, String?>
                val serializer = String.serializer()
                // Maps are stored as UTF-8 JSON with nullable values, so {"a": null} survives a
                // round trip through the decoding branch.
                jsonFormat.encodeToString(MapSerializer(serializer, serializer.nullable), map)
                    .toByteArray(Charsets.UTF_8)
            }
            else -> {
                val bytes = o as ByteArray
                val serializer = String.serializer()
                val mapSerializer = MapSerializer(serializer, serializer.nullable)
                jsonFormat.decodeFromString(mapSerializer, String(bytes, Charsets.UTF_8))
            }
        }
    }
}
