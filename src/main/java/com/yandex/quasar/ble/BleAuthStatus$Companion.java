/*
 * Returns the BleAuthStatus serializer from its lazy delegate, which builds it on the first call
 * and reuses it afterwards.
 */
package com.yandex.quasar.ble;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BleAuthStatus$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) BleAuthStatus.$cachedSerializer$delegate).getValue();
    }
}
