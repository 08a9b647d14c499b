/*
 * Holds the device's info answer, decoded from JSON with the shared reader that skips unknown
 * keys.
 */
package com.yandex.quasar.net.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfoResponse(
    val uuid: String,
    @SerialName("crypto_key") val cryptoKey: String,
    val version: String,
    val mac: String
) {
    companion object {
        /**
         * Fails if any of the four fields is missing, as none has a default.
         */
        fun fromJson(json: String): InfoResponse = quasarJson.decodeFromString(serializer(), json)
    }
}
