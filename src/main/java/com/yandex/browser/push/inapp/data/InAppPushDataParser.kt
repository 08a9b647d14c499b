/*
 * Maps the short JSON keys of an in-app push payload to readable kotlinx.serialization classes.
 */
package com.yandex.browser.push.inapp.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

public object InAppPushDataParser {
    /**
     * Extra keys in a payload are skipped rather than failing decoding.
     */
    public val json = Json { ignoreUnknownKeys = true }

    @Serializable
    public data class Payload(
        @SerialName("ia")
        val inApp: InApp? = null,
    )

    /**
     * Only title and iconUrl lack defaults, so a missing t or i key fails decoding; absent others
     * become null.
     */
    @Serializable
    public data class InApp(
        @SerialName("t")
        val title: String,
        @SerialName("d")
        val description: String? = null,
        @SerialName("v")
        val priceValue: String? = null,
        @SerialName("vd")
        val priceValueDiff: Int? = null,
        @SerialName("i")
        val iconUrl: String,
        @SerialName("k")
        val pushKind: String? = null,
        @SerialName("pr")
        val permissionRequired: Boolean? = null,
        @SerialName("sd")
        val showDurationSeconds: Int? = null,
    )
}
