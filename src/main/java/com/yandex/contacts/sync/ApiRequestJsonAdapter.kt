/*
 * Converts ApiRequest to and from a JSON object with the keys method and params, passing each
 * value to an adapter obtained from Moshi. fromJson reads keys in any order and skips unknown
 * ones. It also keeps a bit mask of whether params was present, because only an absent params may
 * take the constructor default. A missing or null method fails the parse, and toJson always writes
 * method before params.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class ApiRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiRequest>() {
    /**
     * Key positions are the indices selectName returns: 0 for method, 1 for params, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method", "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "method")

    private val nullableApiRequestParamsAdapter: JsonAdapter<ApiRequestParams?> = moshi.adapter(ApiRequestParams::class.java, emptySet(), "params")

    /**
     * Synthetic default-argument constructor, looked up by reflection the first time it is needed
     * and then cached; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ApiRequest>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiRequest").append(')') 
    }

    override fun fromJson(reader: JsonReader): ApiRequest {
        var method: String? = null
        var params: ApiRequestParams? = null
        // Bits of arguments that keep their default value; cleared when the value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    method = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                }
                1 -> {
                    params = this.nullableApiRequestParamsAdapter.fromJson(reader)
                    // Clears bit 1, which stands for the params parameter, even when the JSON
                    // value is null, so an explicit null counts as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Example: {"method":"a","params":null} leaves the mask at -3 and takes the direct
        // constructor, while {"method":"a"} leaves it at -1 and goes to the defaults path, where
        // params gets its default. Bit 0 for method is never cleared, since method has no default.
        if (mask0 == 0xfffffffd.toInt()) {
            return ApiRequest(
                method = method ?: throw Util.missingProperty("method", "method", reader),
                params = params)
        } else {
            // Some arguments were absent: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ApiRequest> = this.constructorRef
                ?: ApiRequest::class.java.getDeclaredConstructor(String::class.java, ApiRequestParams::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing arguments are the mask, which tells the synthetic constructor which
            // parameters to default, and the null marker its signature requires.
            return localConstructor.newInstance(
                method ?: throw Util.missingProperty("method", "method", reader),
                params,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        this.stringAdapter.toJson(writer, value.method)
        writer.name("params")
        this.nullableApiRequestParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
