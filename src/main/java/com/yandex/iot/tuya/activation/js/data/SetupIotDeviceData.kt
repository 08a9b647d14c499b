/*
 * Serializable holder for a pairing mode, network SSID, plain and encrypted password and token;
 * @Keep stops code shrinking from removing it.
 */
package com.yandex.iot.tuya.activation.js.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SetupIotDeviceData(
    val mode: TuyaPairingMode,
    val ssid: String,
    val password: String,
    val encryptedPassword: String,
    val token: String
)
