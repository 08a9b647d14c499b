/*
 * Value pair of device id and platform, compared field by field.
 */
package com.yandex.iot.media.control.core;

public final class DeviceSpec {
    public final String deviceId;
    public final String platform;

    public DeviceSpec(String deviceId, String platform) {
        this.deviceId = deviceId;
        this.platform = platform;
    }

    public final int hashCode() {
        // The hash is deviceId.hashCode()*31 + platform.hashCode(); for ids "a" and "b" that gives
        // 97*31+98 = 3105. A null field throws NullPointerException here and in equals.
        return this.platform.hashCode() + (this.deviceId.hashCode() * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceSpec)) {
            return false;
        }
        DeviceSpec deviceSpec = (DeviceSpec) other;
        if (!this.deviceId.equals(deviceSpec.deviceId) || !this.platform.equals(deviceSpec.platform)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "DeviceSpec(deviceId=" + this.deviceId + ", platform=" + this.platform + ')';
    }
}
