/*
 * Returns the shared generated serializer for FailureCancelDownloadResponse, the single INSTANCE
 * created in that serializer's static block.
 */
package com.yandex.media.presentation.cancel;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FailureCancelDownloadResponse$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)FailureCancelDownloadResponse$$serializer.INSTANCE;
    }
}
