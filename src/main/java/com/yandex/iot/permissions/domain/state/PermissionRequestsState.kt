/*
 * Maps Number keys to permission requests, each holding its PermissionType, an optional Boolean
 * callback and a Busy or Done status.
 */
package com.yandex.iot.permissions.domain.state

import com.yandex.iot.permissions.domain.dto.PermissionType
import org.zaldaren.compound.State

data class PermissionRequestsState(val states: Map<Number, Request>) : State {

    data class Request(val type: PermissionType, val callback: ((Boolean) -> Unit)?, val status: Status) {

        sealed interface Status {
            object Busy : Status
            /**
             * Done carries the success flag, while Busy carries nothing.
             */
            data class Done(val success: Boolean) : Status
        }

    }
}
