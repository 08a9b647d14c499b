/*
 * Keeps the uuid and device id providers passed to the constructor as final fields, with no logic
 * of its own.
 */
package com.yandex.browser.iot;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;

/**
 * Provides ids for IoT sdk.
 */
public final class IotSdkIdProvider {

    public final UuidProvider uuidProvider;
    public final DeviceIdProvider deviceIdProvider;

    public IotSdkIdProvider(UuidProvider uuidProvider, DeviceIdProvider deviceIdProvider) {
        this.uuidProvider = uuidProvider;
        this.deviceIdProvider = deviceIdProvider;
    }
}
