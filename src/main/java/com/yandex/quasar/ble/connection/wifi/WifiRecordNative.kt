/*
 * Serializable Wi-Fi network entry whose encoded keys are ssid, secure and signal.
 */
package com.yandex.quasar.ble.connection.wifi

import kotlinx.serialization.Serializable

@Serializable
public data class WifiRecordNative(
    val ssid: String,
    val secure: Boolean,
    val signal: Int
)
