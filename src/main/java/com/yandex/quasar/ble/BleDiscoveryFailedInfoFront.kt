/*
 * Serializable pair of a numeric failure code and its message.
 */
package com.yandex.quasar.ble

import kotlinx.serialization.Serializable

@Serializable
data class BleDiscoveryFailedInfoFront(
    val code: Int,
    val message: String,
)
