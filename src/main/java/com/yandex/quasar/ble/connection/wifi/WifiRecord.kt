/*
 * Serializable entry for one Wi-Fi network: its SSID, whether it needs a password, and its signal
 * level.
 */
package com.yandex.quasar.ble.connection.wifi

import kotlinx.serialization.Serializable

@Serializable
public data class WifiRecord(
    val ssid: String,
    val hasPassword: Boolean,
    val signalLevel: Int,
)
