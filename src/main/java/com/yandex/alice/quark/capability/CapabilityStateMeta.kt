/*
 * Lists a capability's supported directive names, read from the required JSON key
 * "supported_directives".
 */
package com.yandex.alice.quark.capability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStateMeta (
    @SerialName(value = "supported_directives")
    public val supportedDirectives: List<String>,
)
