/*
 * Reads and writes FileUploadParams, which holds one required map of format keys to FormatParams.
 * Each map value is read by the FormatParams adapter that Moshi resolves. A JSON null for the map,
 * or an absent map, is rejected.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FileUploadParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileUploadParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SupportedFormatsParams")

    /**
     * The parameterized MutableMap type makes Moshi pick a map adapter whose values use the
     * FormatParams adapter.
     */
    private val mapOfStringFormatParamsAdapter: JsonAdapter<Map<String, FormatParams>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            FormatParams::class.java), emptySet(), "supportedFormatsParams")

    override fun fromJson(reader: JsonReader): FileUploadParams? {
        var supportedFormatsParams: Map<String, FormatParams>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> supportedFormatsParams = mapOfStringFormatParamsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportedFormatsParams",
                        "SupportedFormatsParams", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking SupportedFormatsParams fails here with missingProperty. An empty
        // object {} is a valid map.
        return FileUploadParams(
            supportedFormatsParams = supportedFormatsParams ?: throw
                    Util.missingProperty("supportedFormatsParams", "SupportedFormatsParams",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FileUploadParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SupportedFormatsParams")
        mapOfStringFormatParamsAdapter.toJson(writer, value.supportedFormatsParams)
        writer.endObject()
    }

    /**
     * 38 is 21 for the prefix, plus 16 for FileUploadParams, plus 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FileUploadParams").append(')')
    }
}
