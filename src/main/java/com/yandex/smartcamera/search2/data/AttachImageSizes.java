/*
 * Wraps the decoded orig size object; the constructor takes the serializer's field mask and throws
 * unless bit 0 shows that orig was read.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AttachImageSizes {
    @NotNull
    public static final AttachImageSizes$Companion Companion = new AttachImageSizes$Companion();
    public final AttachImageOrigSize origSize;

    // seenFields holds one bit per decoded field; the field is required
    public AttachImageSizes(int seenFields, AttachImageOrigSize origSize) {
        // Example: a mask of 0 gives 0 & 1 = 0, so the exception is thrown and origSize is never
        // assigned.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AttachImageSizes$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.origSize = origSize;
    }
}
