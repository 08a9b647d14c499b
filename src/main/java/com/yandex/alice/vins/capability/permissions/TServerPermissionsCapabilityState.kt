/*
 * Serializable holder whose permissions list, lacking a default, must be present when decoding.
 */
package com.yandex.alice.vins.capability.permissions

import kotlinx.serialization.Serializable

@Serializable
internal data class TServerPermissionsCapabilityState(
    val permissions: List<TServerCapabilityPermission>
)
