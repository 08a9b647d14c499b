/*
 * Immutable action value that carries one PermissionType, mirroring AddLock. Its equality, hashing
 * and text form are all based on that single field.
 */
package com.yandex.iot.permissions.domain.state;

import com.yandex.iot.permissions.domain.dto.PermissionType;

public final class PermissionLockAction$RemoveLock implements PermissionLockAction {
    public final PermissionType type;

    public PermissionLockAction$RemoveLock(PermissionType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PermissionLockAction$RemoveLock))
            return false;
        PermissionLockAction$RemoveLock removeLock = (PermissionLockAction$RemoveLock) obj;
        // Compares type with ==, so two RemoveLock values are equal only when they hold the same
        // type instance.
        return type == removeLock.type;
    }
    
    @Override
    public final int hashCode() {
        // Agrees with equals, so equal RemoveLock values can key the same map entry.
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveLock(type=" + type + ")";
    }
}
