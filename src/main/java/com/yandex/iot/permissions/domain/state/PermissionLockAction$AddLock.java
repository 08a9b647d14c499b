/*
 * Immutable action value that carries one PermissionType. Its equality, hashing and text form are
 * all based on that single field.
 */
package com.yandex.iot.permissions.domain.state;

import com.yandex.iot.permissions.domain.dto.PermissionType;

public final class PermissionLockAction$AddLock implements PermissionLockAction {
    public final PermissionType type;

    public PermissionLockAction$AddLock(PermissionType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PermissionLockAction$AddLock))
            return false;
        PermissionLockAction$AddLock addLock = (PermissionLockAction$AddLock) obj;
        // Compares type with ==, so two AddLock values are equal only when they hold the same type
        // instance.
        return type == addLock.type;
    }
    
    @Override
    public final int hashCode() {
        // Matches equals, so equal actions share a hash code and work as set or map keys.
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return "AddLock(type=" + type + ")";
    }
}
