/*
 * Returns the shared SatelliteDeviceInfo serializer so callers can reach it through
 * SatelliteDeviceInfo.Companion.
 */
package com.yandex.iot.cherry.js.dto.ota.check;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SatelliteDeviceInfo$Companion {
    @NotNull
    public final KSerializer serializer() {
        return SatelliteDeviceInfo$$serializer.INSTANCE;
    }
}
