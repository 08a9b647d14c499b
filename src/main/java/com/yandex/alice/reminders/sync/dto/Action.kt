/*
 * Wraps the ActionValue that JSON stores under the "action" key.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "action")
    val value: ActionValue,
)
