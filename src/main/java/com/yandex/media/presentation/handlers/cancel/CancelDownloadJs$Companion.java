/*
 * Returns the shared generated serializer for CancelDownloadJs, the single INSTANCE made in that
 * serializer's static block.
 */
package com.yandex.media.presentation.handlers.cancel;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CancelDownloadJs$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)CancelDownloadJs$$serializer.INSTANCE;
    }
}
