/*
 * Event reporting that a request for the carried server capability permission failed;
 * kotlinx.serialization generates its serializer at compile time.
 */
package com.yandex.alice.vins.capability.events.permissions

import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission
import kotlinx.serialization.Serializable

@Serializable
internal data class TPermissionRequestFailureEvent(
    val permission: TServerCapabilityPermission
) : PermissionCapabilityEvent()
