/*
 * Names one experiment as a pair of non-null name and value strings, read and written by
 * ExperimentJsonAdapter.
 */
package com.yandex.feedback.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Experiment(
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: String,
)
