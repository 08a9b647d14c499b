/*
 * Holds one LocationErrorValue, serialized under the name "error", and compares, hashes and prints
 * itself by that value. The static $childSerializers array is filled from the enum's companion
 * when the class loads. LocationError$$serializer reads it on every encode and decode.
 */
package com.yandex.iot.general.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class LocationError {

    @NotNull
    public static final LocationError$Companion Companion = new LocationError$Companion();
    /**
     * Slot 0 belongs to error. The serializer indexes this array by descriptor element index, so
     * the order must match the descriptor.
     */
    public static final KSerializer[] $childSerializers = {LocationErrorValue.Companion.serializer()};
    public final LocationErrorValue error;

    public LocationError(LocationErrorValue error) {
        this.error = error;
    }

    // Used by the serializer; bit 0 of seenFields tells whether the field was present
    public LocationError(int seenFields, LocationErrorValue error) {
        // For example, seenFields 0, as decoded from an input with no elements, gives 0 & 1 = 0
        // and reaches the throw, while seenFields 1 passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, LocationError$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException raises the exception itself. throw null only ends this
            // branch, so error is never left unassigned on a returning path.
            throw null;
        }
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationError)) {
            return false;
        }
        // Comparing by identity is enough because each enum constant exists exactly once.
        return this.error == ((LocationError) other).error;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "LocationError(error=" + this.error + ')';
    }
}
