/*
 * Reads and writes FormatParams. Both properties are required and non-null, so a missing key or a
 * JSON null ends parsing with an exception. Keys not in options are skipped.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormatParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormatParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SupportMultiFileInRequest",
            "MaxSize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "supportMultiFileInRequest")

    /**
     * The Long adapter reads MaxSize as a 64-bit integer. A null fails below rather than becoming
     * zero.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "maxSize")

    override fun fromJson(reader: JsonReader): FormatParams? {
        var supportMultiFileInRequest: Boolean? = null
        var maxSize: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> supportMultiFileInRequest = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("supportMultiFileInRequest",
                        "SupportMultiFileInRequest", reader)
                // A JSON null raises unexpectedNull and a missing key raises missingProperty,
                // which lets callers tell the two apart.
                1 -> maxSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSize",
                        "MaxSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked again here because either key may never have appeared in the
        // object.
        return FormatParams(
            supportMultiFileInRequest = supportMultiFileInRequest ?: throw
                    Util.missingProperty("supportMultiFileInRequest", "SupportMultiFileInRequest",
                    reader),
            maxSize = maxSize ?: throw Util.missingProperty("maxSize", "MaxSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FormatParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SupportMultiFileInRequest")
        booleanAdapter.toJson(writer, value.supportMultiFileInRequest)
        writer.name("MaxSize")
        longAdapter.toJson(writer, value.maxSize)
        writer.endObject()
    }

    /**
     * 34 is 21 for the prefix, plus 12 for FormatParams, plus 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FormatParams").append(')')
    }
}
