/*
 * Gives Moshi an adapter that reads and writes boxed Double values as JSON numbers, but only when
 * no qualifier annotation is present.
 */
package com.yandex.quark.platform.utils.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class DoubleJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Returning null makes Moshi ask its other factories, so a qualified Double keeps its own
        // adapter.
        if (annotations.isNotEmpty()) {
            return null
        }
        return when (rawType) {
            // Only the boxed java.lang.Double matches here, so primitive double is left to other
            // adapters; nullSafe maps JSON null to null and back.
            Double::class.javaObjectType -> DoubleJsonAdapter().nullSafe()
            else -> null
        }
    }
}

/** Reads and writes a JSON number as a Double. */
private class DoubleJsonAdapter : JsonAdapter<Double>() {
    override fun fromJson(reader: JsonReader): Double = reader.nextDouble()

    override fun toJson(writer: JsonWriter, value: Double?) {
        writer.value(value)
    }
}
