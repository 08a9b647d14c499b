/*
 * Converts a TextStickerPayload to and from a JSON object with snake_case keys, using one Moshi
 * adapter per field type, each looked up once when the adapter is built. fromJson reads keys in
 * any order into nullable locals, skips unknown keys, and fails at once on an explicit JSON null.
 * After the object closes, it fails if any of the seven keys never appeared, and otherwise builds
 * the payload. toJson writes all seven keys in a fixed order.
 */
package com.yandex.attachments.common.model

import android.graphics.Paint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TextStickerPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<TextStickerPayload>() {
    /**
     * selectName returns a key's position in this list, so "font_size" yields 3 and is handled by
     * branch 3 in fromJson; reordering the list without the branches would store values in the
     * wrong fields.
     */
    private val options = JsonReader.Options.of(
        "text", "text_color", "bg_color", "font_size", "text_alignment", "has_background",
        "corner_radius"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Both text_color and bg_color are read and written through this one adapter.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "textColor")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(),
        "fontSize")

    /**
     * Paint.Align is an enum, so Moshi's built-in enum adapter handles it, matching the JSON
     * string against the constant names.
     */
    private val alignAdapter = moshi.adapter<Paint.Align>(Paint.Align::class.java, emptySet(),
        "textAlignment")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "hasBackground")

    /**
     * Corner radius is a Double while font size is a Float, so each gets its own adapter.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(),
        "cornerRadius")

    /**
     * Each key overwrites its local, so if a key is repeated the last value wins.
     */
    override fun fromJson(reader: JsonReader): TextStickerPayload {
        var textColor: Int? = null
        var bgColor: Int? = null
        var text: String? = null
        var fontSize: Float? = null
        var hasBackground: Boolean? = null
        var cornerRadius: Double? = null
        var textAlignment: Paint.Align? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // A key given with a JSON null value fails here with unexpectedNull, while a
                    // key that is absent fails later with missingProperty.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    textColor = intAdapter.fromJson(reader)
                    if (textColor == null) {
                        throw Util.unexpectedNull("textColor", "text_color", reader)
                    }
                }
                2 -> {
                    bgColor = intAdapter.fromJson(reader)
                    if (bgColor == null) {
                        throw Util.unexpectedNull("bgColor", "bg_color", reader)
                    }
                }
                3 -> {
                    fontSize = floatAdapter.fromJson(reader)
                    if (fontSize == null) {
                        throw Util.unexpectedNull("fontSize", "font_size", reader)
                    }
                }
                4 -> {
                    textAlignment = alignAdapter.fromJson(reader)
                    if (textAlignment == null) {
                        throw Util.unexpectedNull("textAlignment", "text_alignment", reader)
                    }
                }
                5 -> {
                    hasBackground = booleanAdapter.fromJson(reader)
                    if (hasBackground == null) {
                        throw Util.unexpectedNull("hasBackground", "has_background", reader)
                    }
                }
                6 -> {
                    cornerRadius = doubleAdapter.fromJson(reader)
                    if (cornerRadius == null) {
                        throw Util.unexpectedNull("cornerRadius", "corner_radius", reader)
                    }
                }
                else -> { }
            }
        }
        reader.endObject()
        // Presence can only be judged after the whole object is read, since keys may arrive in any
        // order; checks run in declaration order, so the first absent key is the one reported.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (textColor == null) {
            throw Util.missingProperty("textColor", "text_color", reader)
        }
        if (bgColor == null) {
            throw Util.missingProperty("bgColor", "bg_color", reader)
        }
        if (fontSize == null) {
            throw Util.missingProperty("fontSize", "font_size", reader)
        }
        if (textAlignment == null) {
            throw Util.missingProperty("textAlignment", "text_alignment", reader)
        }
        if (hasBackground == null) {
            throw Util.missingProperty("hasBackground", "has_background", reader)
        }
        if (cornerRadius == null) {
            throw Util.missingProperty("cornerRadius", "corner_radius", reader)
        }
        return TextStickerPayload(
            text = text,
            textColor = textColor,
            bgColor = bgColor,
            fontSize = fontSize,
            textAlignment = textAlignment,
            hasBackground = hasBackground,
            cornerRadius = cornerRadius
        )
    }

    override fun toJson(writer: JsonWriter, value: TextStickerPayload?) {
        // The payload itself must be non-null; nullable use needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, so output always has all seven keys and can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("text_color")
        intAdapter.toJson(writer, value.textColor)
        writer.name("bg_color")
        intAdapter.toJson(writer, value.bgColor)
        writer.name("font_size")
        floatAdapter.toJson(writer, value.fontSize)
        writer.name("text_alignment")
        alignAdapter.toJson(writer, value.textAlignment)
        writer.name("has_background")
        booleanAdapter.toJson(writer, value.hasBackground)
        writer.name("corner_radius")
        doubleAdapter.toJson(writer, value.cornerRadius)
        writer.endObject()
    }

    override fun toString(): String {
        // Gives a fixed label naming the payload type.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("TextStickerPayload")
            append(')')
        }
    }
}
