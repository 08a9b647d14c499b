/*
 * Serializable enum of four authorization states; the lazy delegate runs DispatchFunction0 case 0,
 * which serializes the constants under lowercase names such as "authorized", and PUBLICATION mode
 * keeps one shared result.
 */
package com.yandex.quasar.ble;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum BleAuthStatus {
    AUTHORIZED,
    DENIED,
    UNKNOWN,
    RESTRICTED;

    @NotNull
    public static final BleAuthStatus$Companion Companion = new BleAuthStatus$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new DispatchFunction0(0));

}
