/*
 * Holds one painted stroke: its color, width, eraser flag and path string, under snake_case JSON
 * names for Moshi.
 */
package com.yandex.attachments.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaintingModel(
    @Json(name = "line_color")
    val lineColor: Int,
    @Json(name = "line_width")
    val lineWidth: Float,
    @Json(name = "eraser")
    val eraser: Boolean,
    val path: String,
)
