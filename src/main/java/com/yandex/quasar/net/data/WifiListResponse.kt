/*
 * Holds the device's Wi-Fi list answer, with its network list or an error; either may be absent.
 */
package com.yandex.quasar.net.data

import com.yandex.quasar.net.ApWifiListError
import kotlinx.serialization.Serializable

@Serializable
data class WifiListResponse(
    val ssid: List<WifiSsid>? = null,
    val error: ApWifiListError? = null
) {
    // Response that reports a failed request.
    constructor() : this(null, ApWifiListError.REQUEST_FAILED)

    companion object {
        // Missing keys decode to null rather than failing.
        fun fromJson(json: String): WifiListResponse = quasarJson.decodeFromString(serializer(), json)
    }
}
