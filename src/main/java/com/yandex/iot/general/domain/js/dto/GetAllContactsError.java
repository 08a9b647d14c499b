/*
 * Holds one GetAllContactsErrorValue, serialized under the name "error", and compares, hashes and
 * prints itself by that value. The static $childSerializers array is filled from the enum's
 * companion when the class loads. GetAllContactsError$$serializer reads it on every encode and
 * decode.
 */
package com.yandex.iot.general.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class GetAllContactsError {

    @NotNull
    public static final GetAllContactsError$Companion Companion = new GetAllContactsError$Companion();
    /**
     * Slot 0 belongs to value. The serializer indexes this array by descriptor element index, so
     * the order must match the descriptor.
     */
    public static final KSerializer[] $childSerializers = {GetAllContactsErrorValue.Companion.serializer()};
    public final GetAllContactsErrorValue value;

    public GetAllContactsError(GetAllContactsErrorValue value) {
        this.value = value;
    }

    // Used by the serializer; bit 0 of seenFields tells whether the field was present
    public GetAllContactsError(int seenFields, GetAllContactsErrorValue value) {
        // For example, seenFields 0, as decoded from an input with no elements, gives 0 & 1 = 0
        // and reaches the throw, while seenFields 1 passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, GetAllContactsError$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException raises the exception itself. throw null only ends this
            // branch, so value is never left unassigned on a returning path.
            throw null;
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAllContactsError)) {
            return false;
        }
        // Comparing by identity is enough because each enum constant exists exactly once.
        return this.value == ((GetAllContactsError) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "GetAllContactsError(value=" + this.value + ')';
    }
}
