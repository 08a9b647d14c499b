/*
 * Analytics block nested in RemindersSyncPayload; every field has a default, so any key absent
 * from the JSON takes its declared default.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Analytics(
    @Json(name = "product_scenario")
    val productScenario: String = "reminders",
    @Json(name = "origin")
    val origin: String = "Scenario",
    @Json(name = "origin_info")
    val originInfo: String = "",
    @Json(name = "purpose")
    val purpose: String = "reminders_sync",
)
