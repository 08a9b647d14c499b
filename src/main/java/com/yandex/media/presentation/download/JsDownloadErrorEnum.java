/*
 * Enumerates six download error codes and makes them serializable by constant name. The serializer
 * is built lazily from values() on first access and shared through the Companion. PUBLICATION mode
 * allows initializers to race while publishing a single result.
 */
package com.yandex.media.presentation.download;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum JsDownloadErrorEnum {
    CANCELLED,
    UNAUTHORIZED,
    NOT_ENOUGH_SPACE,
    PERMISSION,
    TIMEOUT,
    UNKNOWN;

    @NotNull
    public static final JsDownloadErrorEnum$Companion Companion = new JsDownloadErrorEnum$Companion();

    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        () -> EnumsKt.createSimpleEnumSerializer("com.yandex.media.presentation.download.JsDownloadErrorEnum", values())
    );
}
