package com.yandex.iot.permissions.domain.state

import com.yandex.iot.permissions.domain.dto.PermissionType
import org.zaldaren.compound.Action

/**
 * The actions of the permission requests' reducer: a request is handled under its id, completed by
 * type, and removed by id.
 */
sealed interface PermissionRequestsAction : Action {

    data class Handle(val id: Number, val type: PermissionType, val callback: ((Boolean) -> Unit)?) : PermissionRequestsAction

    data class Complete(val type: PermissionType, val success: Boolean) : PermissionRequestsAction

    data class Remove(val id: Int) : PermissionRequestsAction
}
