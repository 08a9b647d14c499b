/*
 * Returns the enum's shared serializer by reading its lazy delegate, so the serializer is built on
 * first use and reused for each later call.
 */
package com.yandex.media.presentation.download;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class JsDownloadErrorEnum$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)JsDownloadErrorEnum.$cachedSerializer$delegate).getValue();
    }
}
