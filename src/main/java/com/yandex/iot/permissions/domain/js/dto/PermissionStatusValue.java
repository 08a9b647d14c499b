package com.yandex.iot.permissions.domain.js.dto;

import com.yandex.iot.glagol.js.DiscoveryError$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PermissionStatusValue {
    AUTHORIZED,
    DENIED,
    UNKNOWN;

    @NotNull
    public static final PermissionStatusValue$Companion Companion = new PermissionStatusValue$Companion();
    /**
     * Created on first request through the Lazy and reused afterwards.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2,
            new DiscoveryError$$ExternalSyntheticLambda0(23));

    PermissionStatusValue() {
    }
}
