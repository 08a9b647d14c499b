package com.yandex.iot.glagol.js

import kotlinx.serialization.Serializable

/**
 * Only discoveryStatus is required; devices and error decode as null when absent.
 */
@Serializable
data class GlagolDiscoveryResponse(
    val discoveryStatus: DiscoveryStatus,
    val devices: List<GlagolDevice>? = null,
    val error: DiscoveryError? = null,
) {
    // Response used when discovery could not be performed
    constructor() : this(DiscoveryStatus.Error, null, DiscoveryError.Unknown)
}
