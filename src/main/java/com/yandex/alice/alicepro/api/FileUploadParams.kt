/*
 * Maps format keys to the upload limits for each format.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadParams(
    @Json(name = "SupportedFormatsParams")
    val supportedFormatsParams: Map<String, FormatParams>
)
