package com.yandex.iot.glagol.js;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DiscoveryStatus {
    Discover,
    Stopped,
    Error;

    @NotNull
    public static final DiscoveryStatus$Companion Companion = new DiscoveryStatus$Companion();
    /**
     * Id 15 must keep matching the DiscoveryStatus branch in SerializerFactory.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2, new SerializerFactory(15));
}
