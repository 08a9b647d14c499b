/*
 * Bundles the settings for an Alice session, where module callers supply only appId and uuid and
 * the secondary constructor fixes the rest.
 */
package com.yandex.quark.configuration

import com.yandex.quark.alice.config.`ResponseMode$ByRequest`

/**
 * Makes the generated copy() as private as the primary constructor, so outside code cannot use
 * copy to change the fixed fields.
 */
@ConsistentCopyVisibility
data class AliceConfig private constructor(
    public val appId: String,
    private val speechkitApiKey: String,
    private val isSpotterEnabled: Boolean,
    public val uuid: String,
    internal val responseMode: `ResponseMode$ByRequest`,
    private val vocalizerEnabled: Boolean,
    private val requireAuthorization: Boolean,
    private val requireMetricaUuid: Boolean,
) {
    // Only appId and uuid are supplied by callers; the remaining values are fixed.
    internal constructor(appId: String, uuid: String) : this(
        appId = appId,
        speechkitApiKey = "YOUR_SPEECHKIT_API_KEY",
        isSpotterEnabled = true,
        uuid = uuid,
        responseMode = `ResponseMode$ByRequest`(),
        vocalizerEnabled = false,
        requireAuthorization = false,
        requireMetricaUuid = true,
    )
}
