/*
 * Wi-Fi connection options, a network ssid and password, for kotlinx serialization.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConnectToWifiOptions(
    val ssid: String,
    val password: String
)
