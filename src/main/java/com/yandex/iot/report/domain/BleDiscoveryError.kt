/*
 * Analytics event "ble_discovery_error" carrying a numeric failure code and a reason text.
 */
package com.yandex.iot.report.domain

internal data class BleDiscoveryError(
    val failureCode: Int,
    val reason: String,
) : `Event$ParamsReport`(
    name = "ble_discovery_error",
    params = mapOf("code" to failureCode, "reason" to reason),
)
