/*
 * Supplies the device ID and UUID, and accepts listeners for when identity becomes ready.
 */
package com.yandex.alicekit.core;

import com.yandex.alice.quark.impl.WaitForIdentityListener;

public interface IdentityProvider {
    void addIdentityReadyListener(WaitForIdentityListener listener);

    String getDeviceId();

    String getUuid();
}
