/*
 * Exposes a uuid and a device id from two browser providers and tells a waiter once both are
 * present. addIdentityReadyListener runs the callback at once when both values exist. Otherwise it
 * registers a listener for each missing value. Each listener removes itself on its first
 * notification and runs the callback only if it then finds both values set.
 */
package com.yandex.browser.lib.alice;

import com.yandex.alice.quark.impl.WaitForIdentityListener;
import com.yandex.alicekit.core.IdentityProvider;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;

public final class AliceIdentityProvider implements IdentityProvider {
    public final DeviceIdProvider mDeviceIdProvider;
    public final UuidProvider mUuidProvider;

    public AliceIdentityProvider(UuidProvider uuidProvider, DeviceIdProvider deviceIdProvider) {
        this.mUuidProvider = uuidProvider;
        this.mDeviceIdProvider = deviceIdProvider;
    }

    @Override
    public void addIdentityReadyListener(WaitForIdentityListener callback) {
        if (this.mUuidProvider.getUuid() != null && this.mDeviceIdProvider.getDeviceId() != null) {
            callback.run();
            return;
        }
        // Each missing value gets its own listener, and each listener re-checks both values
        // instead of trusting the value it receives.
        if (this.mUuidProvider.getUuid() == null) {
            this.mUuidProvider.registerOnUuidChangedListener(new UuidChangeListener(this, callback));
        }
        if (this.mDeviceIdProvider.getDeviceId() == null) {
            this.mDeviceIdProvider.addDeviceIdListener(new DeviceIdChangeListener(this, callback));
        }
    }

    @Override
    public String getDeviceId() {
        return this.mDeviceIdProvider.getDeviceId();
    }

    @Override
    public String getUuid() {
        return this.mUuidProvider.getUuid();
    }
}
