/*
 * Connects DeviceIdProvider to native listeners. It registers itself with the provider when
 * constructed and forwards each device id change to every registered DeviceIdProviderBridge
 * through a native call that uses the bridge's stored pointer. getDeviceId simply reads through to
 * the provider.
 */
package com.yandex.browser.id;

import J.N;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.utils.DeviceIdProviderBridge;
import com.yandex.browser.utils.DeviceIdProviderDelegate;

import org.chromium.base.Log;

public final class DeviceIdProviderDelegateImpl implements DeviceIdProviderDelegate, DeviceIdProvider$DeviceIdListener {
    public final ObserverList listeners = new ObserverList();
    public final DeviceIdProvider deviceIdProvider;

    public DeviceIdProviderDelegateImpl(DeviceIdProvider deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
        // If the provider already knows an id, it is forwarded here before any bridge is added, so
        // it reaches nobody. A bridge added later must call getDeviceId to learn the current
        // value.
        deviceIdProvider.addDeviceIdListener(this);
    }

    @Override
    public void onDeviceIdChanged(String deviceId) {
        for (DeviceIdProviderBridge listener : (Iterable<DeviceIdProviderBridge>) listeners) {
            long nativeDeviceIdProviderBridge = listener.mNativeDeviceIdProviderBridge;
            // A zero pointer is treated as a destroyed native side. It is reported through
            // Log.fail, and the native call is skipped.
            if (nativeDeviceIdProviderBridge != 0L) {
                N.M77w9dSz(nativeDeviceIdProviderBridge, deviceId);
            } else {
                Log.fail("Native device id provider has already been destroyed", null);
            }
        }
    }

    @Override
    public void addListener(DeviceIdProviderBridge listener) {
        listeners.addObserver(listener);
    }

    @Override
    public String getDeviceId() {
        return deviceIdProvider.getDeviceId();
    }

    @Override
    public void removeListener(DeviceIdProviderBridge listener) {
        listeners.removeObserver(listener);
    }
}
