/*
 * Exposes the shared BleStatusInfo$$serializer singleton as the class's serializer.
 */
package com.yandex.quasar.ble;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BleStatusInfo$Companion {
    @NotNull
    public final KSerializer serializer() {
        return BleStatusInfo$$serializer.INSTANCE;
    }
}
