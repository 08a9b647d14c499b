/*
 * Holds a device's id, version and platform as nullable strings. Its deserializer fills these
 * fields from input, using a bit mask of the elements that were actually present.
 */
package com.yandex.iot.cherry.js.dto.ota.check;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class SatelliteDeviceInfo {
    @NotNull
    public static final SatelliteDeviceInfo$Companion Companion = new SatelliteDeviceInfo$Companion();

    @Nullable
    public final String deviceId;

    @Nullable
    public final String version;

    @Nullable
    public final String platform;

    // Each bit of seen marks a field that was present in the decoded input
    public SatelliteDeviceInfo(int seen, String deviceId, String version, String platform) {
        // A clear bit forces its field to null whatever argument is given. For example, seen = 2
        // sets only version.
        if ((seen & 1) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId;
        }

        if ((seen & 2) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }

        if ((seen & 4) == 0) {
            this.platform = null;
        } else {
            this.platform = platform;
        }
    }
}
