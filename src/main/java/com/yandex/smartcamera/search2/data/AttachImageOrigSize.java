/*
 * Holds a single path string filled in by the generated serializer, through a constructor that
 * takes the mask of fields read.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AttachImageOrigSize {
    @NotNull
    public static final AttachImageOrigSize$Companion Companion = new AttachImageOrigSize$Companion();
    public final String path;

    // Deserialization constructor; seen is the bit mask of the fields that were read.
    public AttachImageOrigSize(int seen, String path) {
        // Bit 1 must be set; for example, seen 0 means path was absent, and the constructor throws
        // with the descriptor naming the missing field.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AttachImageOrigSize$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.path = path;
    }
}
