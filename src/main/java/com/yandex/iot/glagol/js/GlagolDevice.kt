/*
 * Serializable record pairing a device id with its platform string.
 */
package com.yandex.iot.glagol.js

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable
data class GlagolDevice(
    val deviceId: String,
    val platform: String,
)
