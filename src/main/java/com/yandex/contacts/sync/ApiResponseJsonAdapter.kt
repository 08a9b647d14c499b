/*
 * Converts ApiResponse to and from a JSON object with the keys status and data. Reading follows
 * the same pattern as the request adapter: keys may come in any order, unknown keys are skipped,
 * and a null or missing status throws. A bit mask records whether data was present, so an absent
 * data can use the constructor default. Writing emits status, then data.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class ApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiResponse>() {
    /**
     * selectName maps status to 0, data to 1 and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    private val nullableApiResponseDataAdapter: JsonAdapter<ApiResponseData?> = moshi.adapter(ApiResponseData::class.java, emptySet(), "data")

    /**
     * Cached synthetic constructor taking a trailing mask and a marker parameter; it is found by
     * reflection only when data is absent.
     */
    @Volatile
    private var constructorRef: Constructor<ApiResponse>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')') 
    }

    override fun fromJson(reader: JsonReader): ApiResponse {
        var status: String? = null
        var data: ApiResponseData? = null
        // Bits of arguments that keep their default value; cleared when the value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for status throws at once, naming the property and the reader's
                    // path.
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    data = this.nullableApiResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // A mask of -3 (0xfffffffd) means the data bit was cleared, so every defaultable argument
        // was read and the plain constructor is enough. A mask of -1 means data never appeared.
        if (mask0 == 0xfffffffd.toInt()) {
            return ApiResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data)
        } else {
            // Some arguments were absent: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ApiResponse> = this.constructorRef
                ?: ApiResponse::class.java.getDeclaredConstructor(String::class.java, ApiResponseData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask -1 with data null lets the constructor apply data's default, and the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                data,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("data")
        this.nullableApiResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
