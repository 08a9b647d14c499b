/*
 * Moshi-serialized response with a required status string and data defaulting to null.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    val data: ApiResponseData? = null
)
