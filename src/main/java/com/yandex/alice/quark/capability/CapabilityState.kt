/*
 * Holds one capability's state for kotlinx.serialization: the JSON key "@type" maps to type, meta
 * is required, and a missing state or parameters decodes as null.
 */
package com.yandex.alice.quark.capability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
public data class CapabilityState (
    @SerialName(value = "@type")
    public val type: String,
    public val meta: CapabilityStateMeta,
    public val state: JsonElement? = null,
    public val parameters: JsonObject? = null,
)
