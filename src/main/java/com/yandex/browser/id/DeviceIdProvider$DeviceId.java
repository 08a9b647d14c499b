/*
 * Wraps one device id string with value equality, so that two instances are equal when their
 * strings match and their hash comes from that same string.
 */
package com.yandex.browser.id;

import java.util.Objects;

public final class DeviceIdProvider$DeviceId {
    public final String mDeviceId;

    public DeviceIdProvider$DeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceIdProvider$DeviceId)) {
            return false;
        }
        DeviceIdProvider$DeviceId that = (DeviceIdProvider$DeviceId) other;
        // DeviceIdProvider relies on this string comparison to skip notifying listeners when
        // AppMetrica reports the same id again.
        return this.mDeviceId.equals(that.mDeviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mDeviceId);
    }
}
