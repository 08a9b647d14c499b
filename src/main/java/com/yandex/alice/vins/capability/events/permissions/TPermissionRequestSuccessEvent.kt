/*
 * Event reporting that a request for the carried server capability permission succeeded; it
 * mirrors the failure event, with the same single field.
 */
package com.yandex.alice.vins.capability.events.permissions

import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission
import kotlinx.serialization.Serializable

@Serializable
internal data class TPermissionRequestSuccessEvent(
    val permission: TServerCapabilityPermission
) : PermissionCapabilityEvent()
