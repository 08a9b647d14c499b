/*
 * Device id listener that removes itself from its provider on the first notification. With classId
 * 0 it runs the identity waiter, but only if the owning AliceIdentityProvider now has both a uuid
 * and a device id. With classId 1 it resumes the suspended continuation with Unit, whatever the
 * received value is.
 */
package com.yandex.browser.lib.alice;

import com.yandex.alice.quark.impl.WaitForIdentityListener;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.DeviceIdProvider$DeviceIdListener;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

// Serves two roles: waiting for the identity of an AliceIdentityProvider (classId 0)
// or resuming a coroutine once a device id arrives (classId 1).
public final class DeviceIdChangeListener implements DeviceIdProvider$DeviceIdListener {
    public final int $r8$classId;
    public final Object callback;
    public final Object owner;

    public DeviceIdChangeListener(AliceIdentityProvider aliceIdentityProvider, WaitForIdentityListener callback) {
        this.$r8$classId = 0;
        this.owner = aliceIdentityProvider;
        this.callback = callback;
    }

    /**
     * The roles of the fields swap here: with classId 1, callback holds the provider and owner
     * holds the continuation, the reverse of classId 0.
     */
    public DeviceIdChangeListener(DeviceIdProvider deviceIdProvider, CancellableContinuationImpl continuation) {
        this.$r8$classId = 1;
        this.callback = deviceIdProvider;
        this.owner = continuation;
    }

    @Override
    public void onDeviceIdChanged(String deviceId) {
        switch (this.$r8$classId) {
            case 0: {
                AliceIdentityProvider identityProvider = (AliceIdentityProvider) this.owner;
                DeviceIdProvider deviceIdProvider = identityProvider.mDeviceIdProvider;
                // Removing the listener before the check makes it one-shot even while the uuid is
                // still missing; the uuid listener covers that case.
                deviceIdProvider.removeDeviceIdListener(this);
                if (identityProvider.mUuidProvider.getUuid() != null && deviceIdProvider.getDeviceId() != null) {
                    ((WaitForIdentityListener) this.callback).run();
                }
                return;
            }
            default:
                ((DeviceIdProvider) this.callback).removeDeviceIdListener(this);
                ((CancellableContinuationImpl) this.owner).resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
