/*
 * Report event named network_missing_show, carrying the three constructor strings as parameters
 * keyed by their property names.
 */
package com.yandex.iot.report.domain

data class NetworkMissingShowEvent(
    val networkMissingState: String,
    val connectivityStatus: String,
    val connectivityState: String
) : `Event$ParamsReport`(
    "network_missing_show",
    mapOf(
        "networkMissingState" to networkMissingState,
        "connectivityStatus" to connectivityStatus,
        "connectivityState" to connectivityState
    )
)
