/*
 * Models a payload as a sealed set of variants told apart by a type string, and serializes them
 * through one hand-written Moshi adapter. The companion factory hands PayloadAdapter to Moshi only
 * for the Payload base type. fromJson reads the type key first, then branches on its value and
 * reads that variant's keys in one fixed order, throwing IllegalStateException on any other key or
 * order. toJson writes the type first and then the variant's keys, taking them from the subclass
 * fields named in its when branches.
 */
package com.yandex.attachments.common.model

import android.graphics.Paint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * type is the discriminator written as the first JSON key; each subclass sets it through this
 * constructor, as TextStickerPayload does with text_sticker.
 */
sealed class Payload(
    @Json(name = "type")
    val type: String,
) {
    companion object {
        @JvmField
        val factory: JsonAdapter.Factory = JsonAdapter.Factory { type, _, _ ->
            if (type == Payload::class.java) {
                PayloadAdapter()
            } else {
                null
            }
        }
    }

    class PayloadAdapter : JsonAdapter<Payload?>() {
        /**
         * Reads strictly by position: the first key must be type, and each variant's keys must
         * follow in the listed order, because every step calls nextName and compares the result
         * instead of looking keys up. Extra, missing or reordered keys end in error(), which
         * throws IllegalStateException; a JSON token of the wrong kind makes the reader itself
         * throw.
         */
        override fun fromJson(reader: JsonReader): Payload? {
            reader.beginObject()
            return when {
                (reader.nextName() == "type") -> {
                    // An unrecognized type value, such as "video", fails with "Unknown type video"
                    // before any further key is read.
                    when (val type = reader.nextString()) {
                        "image" -> if (reader.nextName() == "url") {
                            val url = reader.nextString()
                            return Image(url).also {
                                reader.endObject()
                            }
                        } else {
                            error("Expected url")
                        }

                        "date" -> if (reader.nextName() == "default_date") {
                            val defaultDate = reader.nextString()
                            // After default_date, exactly one more key and its value are skipped
                            // without being checked; endObject then requires the object to close.
                            reader.skipName()
                            reader.skipValue()
                            return Date(defaultDate).also {
                                reader.endObject()
                            }
                        } else {
                            error("Expected default_date")
                        }

                        "text_sticker" -> if (reader.nextName() == "text") {
                            val text = reader.nextString()
                            if (reader.nextName() == "text_color") {
                                val textColor = reader.nextInt()
                                if (reader.nextName() == "bg_color") {
                                    val bgColor = reader.nextInt()
                                    if (reader.nextName() == "font_size") {
                                        // The size is read as a double and narrowed to Float when
                                        // the payload is built, so 14.5 becomes 14.5f.
                                        val fontSize = reader.nextDouble()
                                        if (reader.nextName() == "text_alignment") {
                                            // valueOf needs the exact enum constant name, such as
                                            // LEFT, CENTER or RIGHT, and throws
                                            // IllegalArgumentException for any other string,
                                            // lowercase included.
                                            val textAlignment = Paint.Align.valueOf(reader.nextString())
                                            if (reader.nextName() == "has_background") {
                                                val hasBackground = reader.nextBoolean()
                                                if (reader.nextName() == "corner_radius") {
                                                    val cornerRadius = reader.nextDouble()
                                                    return TextStickerPayload(
                                                        text,
                                                        textColor,
                                                        bgColor,
                                                        fontSize.toFloat(),
                                                        textAlignment,
                                                        hasBackground,
                                                        cornerRadius,
                                                    ).also {
                                                        reader.endObject()
                                                    }
                                                } else {
                                                    error("Expected corner_radius")
                                                }
                                            } else {
                                                error("Expected has_background")
                                            }
                                        } else {
                                            error("Expected text_alignment")
                                        }
                                    } else {
                                        error("Expected font_size")
                                    }
                                } else {
                                    error("Expected bg_color")
                                }
                            } else {
                                error("Expected text_color")
                            }
                        } else {
                            error("Expected text")
                        }

                        "finger_paint" -> if (reader.nextName() == "paintings") {
                            val paintings = mutableListOf<PaintingModel>()
                            // The array may be empty, which yields a FingerPaint with no
                            // paintings. Each element must be an object holding exactly
                            // line_color, line_width, eraser and path in that order, which is
                            // stricter than PaintingModelJsonAdapter, where keys may come in any
                            // order.
                            reader.beginArray()

                            while (reader.hasNext()) {
                                reader.beginObject()
                                val lineColor = when (reader.nextName()) {
                                    "line_color" -> reader.nextInt()
                                    else -> error("Expected line_color")
                                }
                                // Read as a double so that both integer and decimal widths parse,
                                // then narrowed to Float, so 3 becomes 3.0f.
                                val lineWidth = when (reader.nextName()) {
                                    "line_width" -> reader.nextDouble()
                                    else -> error("Expected line_width")
                                }
                                val eraser = when (reader.nextName()) {
                                    "eraser" -> reader.nextBoolean()
                                    else -> error("Expected eraser")
                                }
                                val path = when (reader.nextName()) {
                                    "path" -> reader.nextString()
                                    else -> error("Expected path")
                                }
                                // Closing each element before adding it makes an element with a
                                // fifth key fail here instead of being accepted.
                                reader.endObject()
                                paintings.add(
                                    PaintingModel(
                                        lineColor = lineColor,
                                        lineWidth = lineWidth.toFloat(),
                                        eraser = eraser,
                                        path = path,
                                    ),
                                )
                            }
                            reader.endArray()
                            return FingerPaint(paintings).also {
                                reader.endObject()
                            }
                        } else {
                            error("Expected paintings")
                        }

                        else -> error("Unknown type $type")
                    }
                }

                else -> error("Expected type")
            }
        }

        override fun toJson(writer: JsonWriter, value: Payload?) {
            // A null value writes nothing, not even a JSON null.
            value?.apply {
                writer.beginObject()
                writer.name("type")
                writer.value(value.type)
                // A subclass that matches none of these branches gets only its type key; for
                // image, text_sticker and finger_paint the keys are written in the order fromJson
                // reads them.
                when (this) {
                    is Image -> {
                        writer.name("url")
                        writer.value(url)
                    }

                    is Date -> {
                        writer.name("default_date")
                        writer.value(defaultDate)
                    }

                    is TextStickerPayload -> {
                        writer.name("text")
                        writer.value(text)
                        writer.name("text_color")
                        writer.value(textColor)
                        writer.name("bg_color")
                        writer.value(bgColor)
                        writer.name("font_size")
                        // fontSize is widened to Double for output, the counterpart of the
                        // nextDouble read in fromJson.
                        writer.value(fontSize.toDouble())
                        writer.name("text_alignment")
                        // The enum's name, such as CENTER, is written so that Paint.Align.valueOf
                        // can read it back.
                        writer.value(textAlignment.name)
                        writer.name("has_background")
                        writer.value(hasBackground)
                        writer.name("corner_radius")
                        writer.value(cornerRadius)
                    }

                    is FingerPaint -> {
                        writer.name("paintings")
                        writer.beginArray()
                        // Each painting is written inline, with the same four keys in the order
                        // the finger_paint branch of fromJson expects, instead of going through
                        // PaintingModelJsonAdapter.
                        paintings.forEach { painting ->
                            writer.beginObject()
                            writer.name("line_color")
                            writer.value(painting.lineColor)
                            writer.name("line_width")
                            writer.value(painting.lineWidth)
                            writer.name("eraser")
                            writer.value(painting.eraser)
                            writer.name("path")
                            writer.value(painting.path)
                            writer.endObject()
                        }
                        writer.endArray()
                    }
                }
                writer.endObject()
            }
        }
    }
}
