/*
 * Supplies the suggest SDK with device and UUID identifiers by forwarding each getter to its own
 * provider, with nothing cached here.
 */
package com.yandex.browser.suggest;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.suggest.AppIdsProvider;

public final class SsdkAppIdsProvider implements AppIdsProvider {
    public final DeviceIdProvider mDeviceIdProvider;
    public final UuidProvider mUuidProvider;

    /**
     * Takes the UUID provider first, the reverse of the field order.
     */
    public SsdkAppIdsProvider(UuidProvider uuidProvider, DeviceIdProvider deviceIdProvider) {
        this.mUuidProvider = uuidProvider;
        this.mDeviceIdProvider = deviceIdProvider;
    }

    @Override
    public final String getDeviceId() {
        return this.mDeviceIdProvider.getDeviceId();
    }

    @Override
    public final String getUuid() {
        return this.mUuidProvider.getUuid();
    }
}
