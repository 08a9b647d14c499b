package com.yandex.quasar.ble;

import kotlin.LazyKt__LazyJVMKt;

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
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2, new BleLazyValues(0));

}
