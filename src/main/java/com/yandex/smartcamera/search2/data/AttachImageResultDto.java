/*
 * Holds the decoded cbir_id and sizes values, and refuses to build unless the serializer's mask
 * shows both were read.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AttachImageResultDto {
    @NotNull
    public static final AttachImageResultDto$Companion Companion = new AttachImageResultDto$Companion();
    public final String cbirId;
    public final AttachImageSizes sizes;

    // seenFields holds one bit per decoded field; both fields are required
    public AttachImageResultDto(int seenFields, String cbirId, AttachImageSizes sizes) {
        // Mask 3 means bits 0 and 1 are both set; a mask of 2, for instance, means cbir_id was
        // absent, and throwMissingFieldException reports it against the serializer's descriptor.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, AttachImageResultDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cbirId = cbirId;
        this.sizes = sizes;
    }
}
