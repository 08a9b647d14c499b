/*
 * Holds the id of a download to cancel, decoded from JSON. Its only constructor takes the
 * seen-field mask from the generated serializer and throws a missing-field exception when bit 0 is
 * clear. For example, an empty object {} gives mask 0 and fails, while {"downloadId":5} gives mask
 * 1 and stores 5.
 */
package com.yandex.media.presentation.handlers.cancel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CancelDownloadJs {
    public final long downloadId;

    @NotNull
    public static final CancelDownloadJs$Companion Companion = new CancelDownloadJs$Companion();

    public CancelDownloadJs(int seenMask, long downloadId) {
        // the "downloadId" field is required
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, CancelDownloadJs$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.downloadId = downloadId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CancelDownloadJs)) return false;

        CancelDownloadJs that = (CancelDownloadJs) o;

        return downloadId == that.downloadId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, which keeps it consistent with equals on
        // the primitive id.
        return Long.hashCode(downloadId);
    }

    @Override
    public final String toString() {
        return "CancelDownloadJs(downloadId=" + this.downloadId + ")";
    }

}
