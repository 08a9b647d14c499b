/*
 * Returns the enum's serializer by reading the shared lazy delegate on
 * ReadBleCharacteristicErrorCode; the first read builds it.
 */
package com.yandex.quasar.ble.connection.characteristic;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReadBleCharacteristicErrorCode$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ReadBleCharacteristicErrorCode.$cachedSerializer$delegate).getValue();
    }
}
