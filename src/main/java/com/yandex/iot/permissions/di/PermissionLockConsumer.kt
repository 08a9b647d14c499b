/*
 * Singleton function object mapping a PermissionLockAction to a PermissionLockAction by delegating
 * to itself.
 */
package com.yandex.iot.permissions.di

import com.galraro.cookies.itself
import com.yandex.iot.permissions.domain.state.PermissionLockAction

// Passes every lock action through unchanged.
internal object PermissionLockConsumer : (PermissionLockAction) -> PermissionLockAction {
    override fun invoke(action: PermissionLockAction): PermissionLockAction = itself(action)
}
