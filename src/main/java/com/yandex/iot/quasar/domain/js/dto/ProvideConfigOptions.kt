/*
 * Serializable network settings: an id, an optional ssid and password, a hidden flag and a
 * wifiType.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

/**
 * By default, only ssid and password may be missing from the decoded input.
 */
@Serializable
internal data class ProvideConfigOptions(
    val id: String,
    val ssid: String? = null,
    val password: String? = null,
    val hidden: Boolean,
    val wifiType: String?
)
