/*
 * Wraps a long identifier so it is compared, hashed and printed by its value. The static
 * toString_impl formats a raw long without creating a Uid.
 */
package com.yandex.pay.core.network.models.common;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Uid {
    @NotNull
    public static final Uid$Companion Companion = new Uid$Companion();

    public final long value;

    public boolean equals(Object obj) {
        // Two Uids are equal exactly when their longs match; hashCode uses the same long.
        return (obj instanceof Uid) && this.value == ((Uid) obj).value;
    }

    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @NotNull
    public String toString() {
        return toString_impl(this.value);
    }

    public Uid(long value) {
        this.value = value;
    }

    public static String toString_impl(long value) {
        return Fragment$5$$ExternalSyntheticOutline0.m(value, "Uid(value=", ")");
    }
}
