/*
 * Serializable wrapper for a required JSON list of permission strings under "permissions".
 */
package com.yandex.alice.quark.capability

import kotlinx.serialization.Serializable

@Serializable
public data class Permissions (
    public val permissions: List<String>
)
