/*
 * Holds one feedback submission as a JSON body mapped by Moshi. Each property is bound to an
 * explicit JSON key, and only guid and footer may be null.
 */
package com.yandex.feedback.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    @Json(name = "message")
    val message: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "GUID")
    val guid: String?,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "lang")
    val lang: String,
    @Json(name = "destination")
    val destination: String,
    @Json(name = "footer")
    val footer: Footer?,
    @Json(name = "exps")
    val experiments: List<Experiment>
)
