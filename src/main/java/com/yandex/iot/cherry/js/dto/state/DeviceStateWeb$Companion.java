/*
 * Gives callers the shared DeviceStateWeb serializer, returning its single INSTANCE.
 */
package com.yandex.iot.cherry.js.dto.state;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceStateWeb$Companion {

    @NotNull
    public final KSerializer serializer() {
        return DeviceStateWeb$$serializer.INSTANCE;
    }
}
