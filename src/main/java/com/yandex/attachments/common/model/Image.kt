package com.yandex.attachments.common.model

import com.squareup.moshi.Json

/**
 * An image sticker loaded from url; PayloadAdapter reads and writes it under the type image.
 */
data class Image(
    @Json(name = "url")
    val url: String,
) : Payload(type = "image")
