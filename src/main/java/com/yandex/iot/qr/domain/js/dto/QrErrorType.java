/*
 * Serializable enum of two error types. It is used as the single field of QrV3Error, whose
 * serializers take this enum's serializer through the Companion.
 */
package com.yandex.iot.qr.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum QrErrorType {
    CANCELED,
    INCORRECT_PARAMETER;

    @NotNull
    public static final QrErrorType$Companion Companion = new QrErrorType$Companion();
    /**
     * Lazy in PUBLICATION mode, so concurrent first calls may each build a serializer, but all of
     * them get the first published one.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(27));
}
