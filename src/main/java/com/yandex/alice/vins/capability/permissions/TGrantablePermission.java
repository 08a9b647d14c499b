/*
 * Immutable value holding one granted flag, with equality and hashing based on that flag alone.
 */
package com.yandex.alice.vins.capability.permissions;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class TGrantablePermission {

    @NotNull
    public static final TGrantablePermission$Companion Companion = new TGrantablePermission$Companion();
    public final boolean granted;

    public TGrantablePermission(boolean granted) {
        this.granted = granted;
    }

    /**
     * Used by the deserializer: i is the seen-element mask, and a clear bit 0 means granted was
     * absent, so the flag falls back to false; for example, (0, true) gives false while (1, true)
     * gives true.
     */
    public TGrantablePermission(int i, boolean granted) {
        if ((i & 1) == 0) {
            this.granted = false;
        } else {
            this.granted = granted;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TGrantablePermission)) {
            return false;
        }
        TGrantablePermission tGrantablePermission = (TGrantablePermission) obj;
        return granted == tGrantablePermission.granted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("TGrantablePermission(granted=", ")", this.granted);
    }
}
