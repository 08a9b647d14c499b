/*
 * Returns the enum's shared serializer by reading the lazy delegate on the enum, so it is built on
 * the first request and reused after that.
 */
package com.yandex.media.presentation.cancel;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CancelDownloadVideoErrorEnum$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)CancelDownloadVideoErrorEnum.$cachedSerializer$delegate).getValue();
    }
}
