/*
 * Maps snake_case JSON keys to three properties; none has a default, so decoding fails if any key
 * is missing.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkInfo(
    @SerialName("external_port") val externalPort: Int,
    @SerialName("ip_addresses") val ipAddresses: List<String>,
    @SerialName("wifi_ssid") val wifiSsid: String,
)
