/*
 * Event "connectivity" that pairs a type label with a value of any kind.
 */
package com.yandex.iot.report.domain

internal data class ConnectivityEvent(val type: String, val value: Any) : `Event$ParamsReport`(
    name = "connectivity",
    params = mapOf(
        "type" to type,
        "value" to value,
    ),
)
