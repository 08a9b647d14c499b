/*
 * Wraps the required LinkUploadResultData so that it is read from under a single enclosing key.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class LinkUploadResultDto {
    @NotNull
    public static final LinkUploadResultDto$Companion Companion = new LinkUploadResultDto$Companion();
    public final LinkUploadResultData data;

    // Bit 0 of seen is set when the required element was present in the input.
    public LinkUploadResultDto(int seen, LinkUploadResultData data) {
        // A mask without bit 0 means the wrapped element was absent, so construction fails with a
        // missing-field exception.
        if (1 != (seen & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LinkUploadResultDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
