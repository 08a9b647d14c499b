package com.yandex.iot.permissions.domain.js.dto;

import com.yandex.iot.glagol.js.DiscoveryError$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum RejectErrorValue {
    INVALID;

    @NotNull
    public static final RejectErrorValue$Companion Companion = new RejectErrorValue$Companion();
    /**
     * Serializer created on first request and reused.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2,
            new DiscoveryError$$ExternalSyntheticLambda0(24));

    RejectErrorValue() {
    }
}
