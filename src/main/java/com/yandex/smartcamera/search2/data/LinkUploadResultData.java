/*
 * Holds an upload result: a required guid with an optional preview URL and MIME type, all fixed
 * after construction.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class LinkUploadResultData {
    @NotNull
    public static final LinkUploadResultData$Companion Companion = new LinkUploadResultData$Companion();

    public final String guid;
    public final String mimeType;

    public final String previewUrl;

    // Bit n of seen is set when element n was present in the input.
    public LinkUploadResultData(int seen, String guid, String previewUrl, String mimeType) {
        // If bit 0 is clear, FileGuid was missing, so throwMissingFieldException reports it
        // against the descriptor and no instance is created.
        if (1 != (seen & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LinkUploadResultData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.guid = guid;
        // Each optional field takes its argument only when its bit is set; otherwise it is null,
        // whatever value was passed.
        if ((seen & 0x2) == 0) {
            this.previewUrl = null;
        } else {
            this.previewUrl = previewUrl;
        }
        if ((seen & 0x4) == 0) {
            this.mimeType = null;
        } else {
            this.mimeType = mimeType;
        }
    }
}
