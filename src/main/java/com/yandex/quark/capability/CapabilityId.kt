/*
 * Wraps a raw string as a capability identifier compared by value.
 */
package com.yandex.quark.capability

public data class CapabilityId(
    public val rawValue: String
)
