/*
 * Serializable record of one Wi-Fi network's signal level, password flag and SSID.
 */
package com.yandex.iot.quasar.domain.js.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ApWifiSsid(
    val signalLevel: Int,
    val hasPassword: Boolean,
    val ssid: String
)
