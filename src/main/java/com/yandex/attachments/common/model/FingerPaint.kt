package com.yandex.attachments.common.model

import com.squareup.moshi.Json

/**
 * A finger drawing, one PaintingModel per stroke; PayloadAdapter reads and writes it under the
 * type finger_paint.
 */
data class FingerPaint(
    @Json(name = "paintings")
    val paintings: List<PaintingModel>,
) : Payload(type = "finger_paint")
