/*
 * Stateless action kept as one shared INSTANCE. It has no equals, so comparison is by identity.
 */
package com.yandex.iot.permissions.domain.state;

public final class PermissionLockAction$Clear implements PermissionLockAction {
    public static final PermissionLockAction$Clear INSTANCE = new PermissionLockAction$Clear();
}
