package com.yandex.iot.qr.domain.js.dto;

import com.yandex.iot.glagol.js.DiscoveryError$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * MATTER is the only constant, so no other preset name can be decoded.
 */
@Serializable
public enum PresetName {
    MATTER;

    @NotNull
    public static final PresetName$Companion Companion = new PresetName$Companion();
    /**
     * The serializer is built once, on first use, and cached.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2, new DiscoveryError$$ExternalSyntheticLambda0(25));
}
