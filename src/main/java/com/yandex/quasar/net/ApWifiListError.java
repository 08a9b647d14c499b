/*
 * Declares a serializable enum with one error value, whose serializer is created lazily from the
 * qualified name and values().
 */
package com.yandex.quasar.net;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ApWifiListError {
    REQUEST_FAILED;

    @NotNull
    public static final ApWifiListError$Companion Companion = new ApWifiListError$Companion();
    /**
     * PUBLICATION mode lets concurrent first callers each run the initializer, but only the first
     * result stored is kept and returned to all of them.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.yandex.quasar.net.ApWifiListError", ApWifiListError.values()));
}
