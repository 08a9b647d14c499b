/*
 * Serializable enum with one constant. Its serializer is created lazily by a SerializerFactory,
 * and the Companion exposes it.
 */
package com.yandex.iot.qr.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PresetName {
    MATTER;

    @NotNull
    public static final PresetName$Companion Companion = new PresetName$Companion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but every caller then
     * sees the single value that was published first.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(25));
}
