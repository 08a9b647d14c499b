/*
 * Immutable value holding one EGrantType, compared, hashed and printed by that constant alone.
 */
package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class TVersatilePermission {

    @NotNull
    public static final TVersatilePermission$Companion Companion = new TVersatilePermission$Companion();
    public final EGrantType grantType;

    public TVersatilePermission(EGrantType eGrantType) {
        this.grantType = eGrantType;
    }

    /**
     * Deserializer constructor: i is the seen-element mask, and with bit 0 clear the given value
     * is ignored and UnknownGrantType is stored, so (0, null) yields UnknownGrantType rather than
     * null.
     */
    public TVersatilePermission(int i, EGrantType eGrantType) {
        if ((i & 1) == 0) {
            this.grantType = EGrantType.UnknownGrantType;
        } else {
            this.grantType = eGrantType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TVersatilePermission)) {
            return false;
        }
        TVersatilePermission tVersatilePermission = (TVersatilePermission) obj;
        // Enum constants are singletons, so reference comparison is enough.
        return grantType == tVersatilePermission.grantType;
    }

    @Override
    public final int hashCode() {
        return grantType.hashCode();
    }

    @Override
    public final String toString() {
        return "TVersatilePermission(grantType=" + grantType + ")";
    }
}
