/*
 * Network settings plus plain and encrypted client credentials and a device name, in serializable
 * form.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

/**
 * By default, kotlinx.serialization requires every field without a default when decoding,
 * including the nullable wifiType.
 */
@Serializable
internal data class ProvideCloudConfigOptions(
    val id: String,
    val ssid: String? = null,
    val password: String? = null,
    val hidden: Boolean,
    val wifiType: String?,
    val clientId: String,
    val clientSecret: String,
    val encryptedClientId: String,
    val encryptedClientSecret: String,
    val deviceName: String
)
