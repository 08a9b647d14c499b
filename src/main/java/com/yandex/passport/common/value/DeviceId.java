package com.yandex.passport.common.value;

/**
 * A device id, wrapped so that it is not mixed up with other strings (as Uuid beside it).
 */
public final class DeviceId {
    public final String value;

    public DeviceId(String value) {
        this.value = value;
    }
}
