/*
 * Carries one authorization state as a serializable value. One constructor is for direct use; the
 * other is used by the serializer after decoding.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PermissionStatus {
    @NotNull
    public static final PermissionStatus$Companion Companion = new PermissionStatus$Companion();
    /**
     * Shared with PermissionStatus$$serializer, which takes element 0's serializer from here for
     * both encoding and decoding.
     */
    public static final KSerializer[] $childSerializers = {PermissionStatusValue.Companion.serializer()};
    public final PermissionStatusValue authorization;

    public PermissionStatus(PermissionStatusValue authorization) {
        this.authorization = authorization;
    }

    public PermissionStatus(int seenMask, PermissionStatusValue authorization) {
        // Bit 0 records that authorization was read. Without it, the helper throws
        // MissingFieldException and the throw null is never reached.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PermissionStatus$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.authorization = authorization;
    }
}
