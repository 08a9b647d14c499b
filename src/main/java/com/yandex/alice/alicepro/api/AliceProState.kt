/*
 * A data class for the Pro state, read from JSON keys in PascalCase. Only AliceProEnabled is
 * required; the three counters default to null.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AliceProState(
    @Json(name = "AliceProEnabled")
    val aliceProEnabled: Boolean,
    @Json(name = "Count")
    val count: Int? = null,
    @Json(name = "Limit")
    val limit: Int? = null,
    @Json(name = "TimeLimitSec")
    val timeLimitSec: Int? = null
)
