/*
 * Holds the share response body: a device list plus a title and a message, each empty when absent
 * from the JSON.
 */
package com.yandex.quasar.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuasarShareResponse(
    @Json(name = "devices")
    val devices: List<QuasarShareDevice> = emptyList(),
    @Json(name = "title")
    val title: String = "",
    @Json(name = "message")
    val message: String = ""
)
