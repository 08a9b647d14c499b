package com.yandex.quark.platform.utils.json

import com.squareup.moshi.Moshi
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireJsonAdapterFactory
import com.yandex.quark.utils.Result

/**
 * Converts objects (Wire messages included) to and from JSON with Moshi. [typeUrlToAdapter] resolves
 * the messages packed in Any fields; [writeIdentityValues] also writes fields that hold their defaults.
 */
class MoshiJsonConverter(
    typeUrlToAdapter: Map<String, ProtoAdapter<*>>,
    writeIdentityValues: Boolean,
) : JsonConverter {
    private val moshi: Moshi = Moshi.Builder()
        .add(DoubleJsonAdapterFactory())
        .add(WireJsonAdapterFactory(typeUrlToAdapter, writeIdentityValues))
        .build()

    fun <T> encode(type: Class<T>, value: T): Result<String, `JsonConverter$Error$Encode`> = try {
        Result.Success(moshi.adapter(type).toJson(value))
    } catch (e: Exception) {
        Result.Failure(`JsonConverter$Error$Encode`(e.message ?: e.toString(), 0))
    }

    fun <T> decode(type: Class<T>, json: String): Result<T, `JsonConverter$Error$Decode$Common`> = try {
        val value = moshi.adapter(type).fromJson(json)
        if (value != null) {
            Result.Success(value)
        } else {
            Result.Failure(`JsonConverter$Error$Decode$Common`("JSON holds null for ${type.name}", 0))
        }
    } catch (e: Exception) {
        Result.Failure(`JsonConverter$Error$Decode$Common`(e.message ?: e.toString(), 0))
    }
}
