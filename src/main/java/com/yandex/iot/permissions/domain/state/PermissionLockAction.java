/*
 * Sealed action type whose only permitted implementations are AddLock, RemoveLock and Clear.
 */
package com.yandex.iot.permissions.domain.state;

import org.zaldaren.compound.Action;

public sealed interface PermissionLockAction extends Action permits PermissionLockAction$AddLock, PermissionLockAction$RemoveLock, PermissionLockAction$Clear {
}
