/*
 * One-shot uuid listener. On its first change notification it unregisters itself, then runs the
 * waiter only if the owner's providers report both a uuid and a device id. It reads the provider
 * again and ignores the value passed in. If the device id is still missing, the device id listener
 * runs the waiter later.
 */
package com.yandex.browser.lib.alice;

import com.yandex.alice.quark.impl.WaitForIdentityListener;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.id.UuidProvider$OnUuidChangedListener;

public final class UuidChangeListener implements UuidProvider$OnUuidChangedListener {
    public final WaitForIdentityListener callback;
    public final AliceIdentityProvider owner;

    public UuidChangeListener(AliceIdentityProvider aliceIdentityProvider, WaitForIdentityListener callback) {
        this.owner = aliceIdentityProvider;
        this.callback = callback;
    }

    @Override
    public void onUUIDChanged(String uuid) {
        UuidProvider uuidProvider = this.owner.mUuidProvider;
        uuidProvider.unregisterOnUuidChangedListener(this);
        if (uuidProvider.getUuid() != null && this.owner.mDeviceIdProvider.getDeviceId() != null) {
            this.callback.run();
        }
    }
}
