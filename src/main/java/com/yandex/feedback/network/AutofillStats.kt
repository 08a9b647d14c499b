/*
 * Carries autofill diagnostics for feedback as six nullable strings, each bound by @Json to a
 * snake_case key.
 */
package com.yandex.feedback.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds AutofillStatsJsonAdapter for this class, and any of the fields may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class AutofillStats(
    @Json(name = "form_name")
    val formName: String?,
    @Json(name = "field_name")
    val fieldName: String?,
    @Json(name = "field_identifier")
    val fieldIdentifier: String?,
    @Json(name = "field_type")
    val fieldType: String?,
    @Json(name = "forms_seen")
    val formsSeen: String?,
    @Json(name = "status_statistics")
    val statusStatistics: String?,
)
