/*
 * Serializable int region identifier with value-based equality. The generated serializer creates
 * instances through the two-argument constructor, which checks a bit mask of the fields that were
 * decoded.
 */
package com.yandex.pay.core.network.models.trust;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class RegionId {
    @NotNull
    public static final RegionId$Companion Companion = new RegionId$Companion();
    public final int value;

    public RegionId() {
        // The no-argument constructor sets value to 225 and reads no input.
        value = 225;
    }

    public RegionId(int seen, int value) {
        // Bit 0 of seen must be set, meaning value was decoded. For example, seen=0 fails here,
        // and the serializer's descriptor is used to name the missing field.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RegionId$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException never returns normally; throw null only shows that
            // execution cannot continue past this point.
            throw null;
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionId)) {
            return false;
        }
        RegionId id = (RegionId) o;
        return value == id.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(value, "RegionId(value=", ")");
    }
}
