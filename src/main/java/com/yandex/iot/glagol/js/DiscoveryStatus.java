/*
 * Declares the Discover, Stopped and Error statuses; SerializerFactory id 15 builds their
 * serializer, which writes them as discover, stopped and error.
 */
package com.yandex.iot.glagol.js;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DiscoveryStatus {
    Discover,
    Stopped,
    Error;

    @NotNull
    public static final DiscoveryStatus$Companion Companion = new DiscoveryStatus$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(15));
}
