/*
 * Upload limits for a single format: whether several files may be sent together, and a maximum
 * size.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormatParams(
    @Json(name = "SupportMultiFileInRequest")
    val supportMultiFileInRequest: Boolean,
    @Json(name = "MaxSize")
    val maxSize: Long
)
