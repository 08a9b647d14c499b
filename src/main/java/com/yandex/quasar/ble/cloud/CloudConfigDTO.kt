/*
 * Serializable cloud configuration in which only xTokenCode, stored under the authCode key, is
 * non-nullable; wifiTypeString uses the wifiType key.
 */
package com.yandex.quasar.ble.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudConfigDTO(
    @SerialName("authCode") val xTokenCode: String,
    val ssid: String?,
    val password: String?,
    @SerialName("wifiType") val wifiTypeString: String?,
    val clientId: String?,
    val clientSecret: String?,
    val deviceName: String?,
)
