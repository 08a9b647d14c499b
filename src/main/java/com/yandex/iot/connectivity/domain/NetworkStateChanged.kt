/*
 * A network-state event that copies its five fields into a params map under the name
 * network_state_changed, so reporters receive them as key–value pairs.
 */
package com.yandex.iot.connectivity.domain

import com.yandex.iot.report.domain.`Event$ParamsReport`

/**
 * Map keys repeat the property names. The booleans stay Boolean values in the map.
 */
data class NetworkStateChanged(
    val transports: String,
    val capabilities: String,
    val source: String,
    val isConnectivityManagerAvailable: Boolean,
    val isActiveNetworkAvailable: Boolean
) : `Event$ParamsReport`(
    name = "network_state_changed",
    params = mapOf(
        "source" to source,
        "transports" to transports,
        "capabilities" to capabilities,
        "isConnectivityManagerAvailable" to isConnectivityManagerAvailable,
        "isActiveNetworkAvailable" to isActiveNetworkAvailable
    )
)
