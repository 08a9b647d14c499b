/*
 * Serializable options with a required id, hidden flag and code type, plus optional Wi-Fi ssid,
 * password and network type.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProvideConfigV2Options(
    val id: String,
    val ssid: String? = null,
    val password: String? = null,
    val hidden: Boolean,
    val wifiType: String?,
    val codeType: String
)
