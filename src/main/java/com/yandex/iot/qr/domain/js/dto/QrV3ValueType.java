/*
 * Serializable enum with the two value kinds QR and MANUAL. Its serializer is created lazily and
 * handed out by the Companion.
 */
package com.yandex.iot.qr.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum QrV3ValueType {
    QR,
    MANUAL;

    @NotNull
    public static final QrV3ValueType$Companion Companion = new QrV3ValueType$Companion();
    /**
     * PUBLICATION mode tolerates racing first calls: the factory may run more than once, but all
     * callers share the first stored serializer.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(28));
}
