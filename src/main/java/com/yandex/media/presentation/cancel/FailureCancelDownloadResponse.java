/*
 * Carries the error code of a failed download cancel as a serializable value, with equals,
 * hashCode and toString all based on that code. The public constructor takes the code directly.
 * The mask constructor is the one the generated serializer calls after decoding, and it checks the
 * seen-field mask before storing the value.
 */
package com.yandex.media.presentation.cancel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class FailureCancelDownloadResponse {
    public final CancelDownloadVideoErrorEnum error;

    @NotNull
    public static final FailureCancelDownloadResponse$Companion Companion = new FailureCancelDownloadResponse$Companion();
    /**
     * Index 0 holds the enum serializer that the generated serializer's childSerializers,
     * deserialize and serialize all read for "error".
     */
    public static final KSerializer[] $childSerializers = {CancelDownloadVideoErrorEnum.Companion.serializer()};

    public FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum error) {
        this.error = error;
    }

    public FailureCancelDownloadResponse(int seenMask, CancelDownloadVideoErrorEnum error) {
        // the "error" field is required
        if (1 != (seenMask & 1)) {
            // The call does not return. The throw null after it only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FailureCancelDownloadResponse$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FailureCancelDownloadResponse)) return false;

        FailureCancelDownloadResponse that = (FailureCancelDownloadResponse) o;

        // Enum constants are singletons, so reference comparison gives value equality.
        return error == that.error;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "FailureCancelDownloadResponse(error=" + this.error + ")";
    }
}
