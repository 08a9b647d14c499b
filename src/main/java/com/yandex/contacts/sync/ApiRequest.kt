/*
 * Moshi-serialized request holding a required method name and params that default to null.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiRequest(
    @Json(name = "method")
    val method: String,
    @Json(name = "params")
    val params: ApiRequestParams? = null
)
