/*
 * Serializable options for connecting a device through an access point, where only password has a
 * default.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApConnectionOptions(
    val deviceUrl: String,
    val ssid: String,
    val password: String? = null,
    val hidden: Boolean,
    val wifiType: String?,
    val accessPointMode: String,
    val xTokenCode: String
)
