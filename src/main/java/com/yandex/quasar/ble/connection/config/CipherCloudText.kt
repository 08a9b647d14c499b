/*
 * Serializable ciphertext with its public key and HMAC; cipherText uses the JSON key "ciphertext",
 * and the other fields use their property names.
 */
package com.yandex.quasar.ble.connection.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CipherCloudText(
    @SerialName("ciphertext")
    val cipherText: String,
    val ciphertextPubKey: String,
    val hmac: String,
)
