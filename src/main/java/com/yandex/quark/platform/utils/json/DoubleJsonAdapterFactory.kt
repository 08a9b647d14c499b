package com.yandex.quark.platform.utils.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.attachments.common.model.Payload
import java.lang.reflect.Type

/**
 * Takes over only boxed Double with no qualifier annotations. Everything else returns null so
 * Moshi tries its next factory.
 */
internal class DoubleJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (annotations.isNotEmpty()) {
            return null
        }
        return when (rawType) {
            // javaObjectType is the boxed Double, so a primitive double raw type does not match.
            Double::class.javaObjectType -> Payload.PayloadAdapter(1)
            else -> null
        }
    }
}
