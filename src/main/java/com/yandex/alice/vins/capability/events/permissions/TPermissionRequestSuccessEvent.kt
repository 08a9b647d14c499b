package com.yandex.alice.vins.capability.events.permissions

import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission
import kotlinx.serialization.Serializable

@Serializable
data class TPermissionRequestSuccessEvent(
    val permission: TServerCapabilityPermission
) : PermissionCapabilityEvent()
