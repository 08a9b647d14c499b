/*
 * Holds one device entry from the share response; any field missing from the JSON falls back to an
 * empty string or false.
 */
package com.yandex.quasar.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuasarShareDevice(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "online")
    val online: Boolean = false,
    @Json(name = "icon")
    val icon: String = ""
)
