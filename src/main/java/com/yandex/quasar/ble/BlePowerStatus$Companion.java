/*
 * Returns BlePowerStatus's serializer from its lazy holder, built on the first call.
 */
package com.yandex.quasar.ble;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BlePowerStatus$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) BlePowerStatus.$cachedSerializer$delegate).getValue();
    }
}
