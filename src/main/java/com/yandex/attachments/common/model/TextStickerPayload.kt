/*
 * Holds the settings of a text sticker and fixes its Payload type string as text_sticker.
 */
package com.yandex.attachments.common.model

import android.graphics.Paint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON names here match the keys PayloadAdapter reads and writes for a text_sticker, in the
 * same order.
 */
@JsonClass(generateAdapter = true)
data class TextStickerPayload(
    @Json(name = "text")
    val text: String,
    @Json(name = "text_color")
    val textColor: Int,
    @Json(name = "bg_color")
    val bgColor: Int,
    @Json(name = "font_size")
    val fontSize: Float,
    @Json(name = "text_alignment")
    val textAlignment: Paint.Align,
    @Json(name = "has_background")
    val hasBackground: Boolean,
    @Json(name = "corner_radius")
    val cornerRadius: Double,
) : Payload(type = "text_sticker")
