/*
 * Serializable device identity and version, with nullable error code and message.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApDeviceInfo(
    val mac: String,
    val uuid: String,
    val version: String,
    val errorCode: Int?,
    val errorMessage: String?
)
