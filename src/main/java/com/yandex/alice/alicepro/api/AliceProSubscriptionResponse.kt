/*
 * Pairs optional upload parameters with a required AliceProState.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AliceProSubscriptionResponse(
    @Json(name = "FileUploadParams")
    val fileUploadParams: FileUploadParams?,
    @Json(name = "AliceProState")
    val aliceProState: AliceProState
)
