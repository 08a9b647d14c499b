package com.yandex.iot.permissions.di

import com.galraro.cookies.itself
import com.yandex.iot.permissions.domain.state.PermissionLockState

// Exposes the lock state as it is.
internal object PermissionLockSource : (PermissionLockState) -> PermissionLockState {
    /**
     * A stateless object, so one shared instance serves every caller.
     */
    override fun invoke(state: PermissionLockState): PermissionLockState = itself(state)
}
