/*
 * Converts PaintingModel to and from JSON objects for Moshi. Four delegate adapters, one per field
 * type, are fetched from the Moshi instance once at construction and reused on every call.
 * fromJson accepts the keys in any order, skips unknown ones and builds the model only after the
 * closing brace. toJson writes the four keys in one fixed order, so its output reads back through
 * fromJson.
 */
package com.yandex.attachments.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaintingModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaintingModel>() {
    /**
     * The position of each name here is the number selectName returns below, so this order must
     * match the when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "line_color", "line_width", "eraser", "path",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "lineColor",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "lineWidth",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "eraser",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "path",
    )

    override fun fromJson(reader: JsonReader): PaintingModel {
        reader.beginObject()

        // Each field starts as null so that a missing key can be told apart from a present one; a
        // key given twice keeps its last value.
        var lineColor: Int? = null
        var lineWidth: Float? = null
        var eraser: Boolean? = null
        var path: String? = null

        while (reader.hasNext()) {
            // selectName matches the next key against options and returns -1 for any key not
            // listed, so a "color" key is skipped together with its value.
            when (reader.selectName(options)) {

                // An explicit JSON null fails here at once, while a key that never appears fails
                // only after the whole object has been read.
                0 -> lineColor = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lineColor", "line_color", reader)

                1 -> lineWidth = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lineWidth", "line_width", reader)

                2 -> eraser = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eraser", "eraser", reader)

                3 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("path", "path", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All four values must be non-null here, or the call throws and names both the Kotlin
        // property and its JSON key.
        return PaintingModel(
            lineColor = lineColor ?: throw Util.missingProperty(
                "lineColor",
                "line_color",
                reader,
            ),
            lineWidth = lineWidth ?: throw Util.missingProperty(
                "lineWidth",
                "line_width",
                reader,
            ),
            eraser = eraser ?: throw Util.missingProperty(
                "eraser",
                "eraser",
                reader,
            ),
            path = path ?: throw Util.missingProperty(
                "path",
                "path",
                reader,
            ),
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PaintingModel?) {
        value?.let {
            writer.beginObject()
            writer.name("line_color")
            intAdapter.toJson(writer, value.lineColor)
            writer.name("line_width")
            floatAdapter.toJson(writer, value.lineWidth)
            writer.name("eraser")
            booleanAdapter.toJson(writer, value.eraser)
            writer.name("path")
            stringAdapter.toJson(writer, value.path)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaintingModel)"
}
