/*
 * Top-level object: the typed semantic frame plus an analytics block that defaults to Analytics().
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemindersSyncPayload(
    @Json(name = "typed_semantic_frame")
    val semanticFrame: SyncSemanticFrame,
    @Json(name = "analytics")
    val analytics: Analytics = Analytics(),
)
