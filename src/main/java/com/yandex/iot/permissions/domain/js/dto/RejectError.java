/*
 * Holds the one-element error payload whose value is a RejectErrorValue. Equality, hashing and
 * text are all based on that value alone.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class RejectError {
    @NotNull
    public static final RejectError$Companion Companion = new RejectError$Companion();
    public static final KSerializer[] $childSerializers = {RejectErrorValue.Companion.serializer()};
    public final RejectErrorValue value;

    /**
     * INVALID is RejectErrorValue's only constant, so every instance made here equals every other.
     */
    public RejectError() {
        this.value = RejectErrorValue.INVALID;
    }

    public RejectError(int seenMask, RejectErrorValue value) {
        // The serializer must set bit 0; otherwise MissingFieldException is thrown naming the
        // error element.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RejectError$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RejectError)) {
            return false;
        }
        RejectError error = (RejectError) other;
        // Enum constants are singletons, so comparing identity is enough.
        return value == error.value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "RejectError(value=" + value + ")";
    }
}
