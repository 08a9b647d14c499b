/*
 * Holds the string that JSON stores under the "enum_value" key.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionValue(
    @Json(name = "enum_value")
    val value: String,
)
