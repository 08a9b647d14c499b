/*
 * Serializable record of one Wi-Fi network's signal level, security flag and SSID.
 */
package com.yandex.quasar.net.data

import kotlinx.serialization.Serializable

@Serializable
data class WifiSsid(
    val level: Int,
    val secure: Boolean,
    val ssid: String,
)
