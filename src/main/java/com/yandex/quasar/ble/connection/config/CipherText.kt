/*
 * Serializable ciphertext with m and c strings, read and written under the JSON keys "ciphertext",
 * "M" and "C" instead of the property names.
 */
package com.yandex.quasar.ble.connection.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CipherText(
    @SerialName("ciphertext")
    val cipherText: String,
    @SerialName("M")
    val m: String,
    @SerialName("C")
    val c: String
)
