/*
 * Serializable settings for the raw-ping network checker; omitted fields leave it disabled, with
 * no delay or base URL.
 */
package com.yandex.quark.network

import kotlinx.serialization.Serializable

@Serializable
internal data class RawPingNetworkCheckerConfig(
    val isEnabled: Boolean = false,
    val delayBetweenChecksInMs: Long? = null,
    val baseUrl: String? = null,
)
