/*
 * Lists the codes a video-download cancel can fail with and makes them serializable, encoding each
 * constant by name. The Companion exposes the serializer.
 */
package com.yandex.media.presentation.cancel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum CancelDownloadVideoErrorEnum {
    // отмена пришла когда оно уже в статусе завершено
    ALREADY_COMPLETED,

    FAILED,

    NOT_FOUND,

    PARSE_ERROR,

    UNKNOWN;

    @NotNull
    public static final CancelDownloadVideoErrorEnum$Companion Companion = new CancelDownloadVideoErrorEnum$Companion();

    /**
     * The serializer is built lazily from values() in PUBLICATION mode. Racing first calls may
     * each build one, but only one instance is published to all readers.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        () -> EnumsKt.createSimpleEnumSerializer("com.yandex.media.presentation.cancel.CancelDownloadVideoErrorEnum", values())
    );
}
