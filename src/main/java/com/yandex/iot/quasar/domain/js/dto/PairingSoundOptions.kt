/*
 * Pairing-sound options for kotlinx serialization; only password and wifiType accept null values.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairingSoundOptions(
    val ssid: String,
    val password: String?,
    val hidden: Boolean,
    val wifiType: String?,
    val xTokenCode: String,
    val volume: Float,
)
