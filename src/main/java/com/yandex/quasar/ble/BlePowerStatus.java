/*
 * Four power states serialized through a lazily built BleLazyValues id 0 serializer.
 */
package com.yandex.quasar.ble;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum BlePowerStatus {
    NOT_AVAILABLE,
    POWERED_ON,
    POWERED_OFF,
    RESTRICTED;

    @NotNull
    public static final BlePowerStatus$Companion Companion = new BlePowerStatus$Companion();
    // Enum serializer, created on first use.
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new BleLazyValues(0));

}
