/*
 * Immutable pair of HDMI flags with value equality over both flags. Its only constructor takes the
 * serializer's seen-field bitmask, so instances are built from decoded data, and a mask missing
 * either bit fails with a kotlinx missing-field error instead of producing a half-filled object.
 */
package ru.yandex.quasar.glagol.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class HdmiState {
    @NotNull
    public static final HdmiState$Companion Companion = new HdmiState$Companion();
    public final boolean isCapable;
    public final boolean isPresent;

    public HdmiState(int seen1, boolean isCapable, boolean isPresent) {
        // Both fields are required
        if (3 != (seen1 & 3)) {
            // For seen1 = 1 (only capable decoded), 1 & 3 = 1, so this path runs; the descriptor
            // lets the error name the absent field.
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, HdmiState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isCapable = isCapable;
        this.isPresent = isPresent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof HdmiState) {
                HdmiState other = (HdmiState) o;
                // Compares capable first and answers false early; present decides the result only
                // when capable matches.
                if (this.isCapable != other.isCapable) {
                    return false;
                }

                return this.isPresent == other.isPresent;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.isCapable);
        // Combines the two flag hashes with multiplier 31; with both flags true, 1231 * 31 + 1231
        // = 39392.
        hash = hash * 31 + Boolean.hashCode(this.isPresent);
        return hash;
    }

    @Override
    public final String toString() {
        return "HdmiState(isCapable=" + this.isCapable + ", isPresent=" + this.isPresent + ")";
    }
}
