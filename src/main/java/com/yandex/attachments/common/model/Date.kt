package com.yandex.attachments.common.model

import com.squareup.moshi.Json

/**
 * A date sticker; PayloadAdapter reads and writes it under the type date.
 */
data class Date(
    @Json(name = "default_date")
    val defaultDate: String,
) : Payload(type = "date")
