/*
 * Holds one Authorization value, serialized under the name "authorization", and compares, hashes
 * and prints itself by that value. The static $childSerializers array is filled from the
 * Authorization companion when the class loads. NotificationStatus$$serializer reads it on every
 * encode and decode.
 */
package com.yandex.iot.general.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class NotificationStatus {

    @NotNull
    public static final NotificationStatus$Companion Companion = new NotificationStatus$Companion();
    /**
     * Slot 0 belongs to authorization. The serializer indexes this array by descriptor element
     * index, so the order must match the descriptor.
     */
    public static final KSerializer[] $childSerializers = {Authorization.Companion.serializer()};
    public final Authorization authorization;

    public NotificationStatus(Authorization authorization) {
        this.authorization = authorization;
    }

    // Used by the serializer; bit 0 of seenFields tells whether the field was present
    public NotificationStatus(int seenFields, Authorization authorization) {
        // For example, seenFields 0, as decoded from an input with no elements, gives 0 & 1 = 0
        // and reaches the throw, while seenFields 1 passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, NotificationStatus$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException raises the exception itself. throw null only ends this
            // branch, so authorization is never left unassigned on a returning path.
            throw null;
        }
        this.authorization = authorization;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationStatus)) {
            return false;
        }
        // Comparing by identity is enough because each enum constant exists exactly once.
        return this.authorization == ((NotificationStatus) other).authorization;
    }

    @Override
    public final int hashCode() {
        return this.authorization.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationStatus(authorization=" + this.authorization + ')';
    }
}
