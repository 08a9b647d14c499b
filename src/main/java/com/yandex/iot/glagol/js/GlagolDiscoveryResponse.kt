package com.yandex.iot.glagol.js

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only discoveryStatus is required; devices and error decode as null when absent.
 */
@Serializable
data class GlagolDiscoveryResponse(
    @Serializable(with = DiscoveryStatusSerializer::class)
    val discoveryStatus: DiscoveryStatus,
    val devices: List<GlagolDevice>? = null,
    @Serializable(with = DiscoveryErrorSerializer::class)
    val error: DiscoveryError? = null,
) {
    // Response used when discovery could not be performed
    constructor() : this(DiscoveryStatus.Error, null, DiscoveryError.Unknown)
}

// DiscoveryStatus and DiscoveryError are Java enums: the plugin would write their constant names,
// so each property takes its enum's own serializer, which holds the serial names.
@Suppress("UNCHECKED_CAST")
private object DiscoveryStatusSerializer : KSerializer<DiscoveryStatus> by
    (DiscoveryStatus.Companion.serializer() as KSerializer<DiscoveryStatus>)

@Suppress("UNCHECKED_CAST")
private object DiscoveryErrorSerializer : KSerializer<DiscoveryError> by
    (DiscoveryError.Companion.serializer() as KSerializer<DiscoveryError>)
