/*
 * Serializable enum of three QrError constants. Its serializer is built lazily and exposed through
 * the Companion.
 */
package com.yandex.iot.qr.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum QrError {
    NO_PERMISSION,
    CANCELED,
    REDIRECT_BUTTON_CLICKED;

    @NotNull
    public static final QrError$Companion Companion = new QrError$Companion();
    /**
     * Under PUBLICATION, threads racing on first access may each create a serializer, but only one
     * instance is kept and shared.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(26));
}
