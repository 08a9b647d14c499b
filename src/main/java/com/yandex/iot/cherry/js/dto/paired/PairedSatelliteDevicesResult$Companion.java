/*
 * Lets callers obtain the shared PairedSatelliteDevicesResult serializer through the Companion
 * object.
 */
package com.yandex.iot.cherry.js.dto.paired;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PairedSatelliteDevicesResult$Companion {

    @NotNull
    public final KSerializer serializer() {
        return PairedSatelliteDevicesResult$$serializer.INSTANCE;
    }
}
