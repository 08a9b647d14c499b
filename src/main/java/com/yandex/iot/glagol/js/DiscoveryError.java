/*
 * Declares the one-constant DiscoveryError enum; SerializerFactory id 0 builds its serializer
 * lazily, and callers reach it through Companion.serializer().
 */
package com.yandex.iot.glagol.js;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DiscoveryError {
    Unknown;

    @NotNull
    public static final DiscoveryError$Companion Companion = new DiscoveryError$Companion();
    /**
     * In PUBLICATION mode, racing threads may each run the factory, but every caller then reads
     * the one value that was stored first.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(0));
}
