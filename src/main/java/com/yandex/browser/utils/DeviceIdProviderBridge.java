/*
 * Gives a native peer, identified by a long handle, access to the device id from the delegate
 * supplied by Uris.sProvider. The bridge registers itself as the delegate's listener on creation
 * and must be paired with destroy, which clears the handle and unregisters it.
 */
package com.yandex.browser.utils;

import yads.mx$$ExternalSyntheticLambda0;

public final class DeviceIdProviderBridge {
    public long mNativeDeviceIdProviderBridge;
    public final DeviceIdProviderDelegate mDelegate;

    public DeviceIdProviderBridge(long nativeDeviceIdProviderBridge) {
        mNativeDeviceIdProviderBridge = nativeDeviceIdProviderBridge;

        if (Uris.sProvider == null) {
            mx$$ExternalSyntheticLambda0.m$2("UtilNativeDelegatesProvider is not set");
            throw null;
        }
        mDelegate = Uris.sProvider.getDeviceIdProviderDelegate();
        mDelegate.addListener(this);
    }

    public final void destroy() {
        mNativeDeviceIdProviderBridge = 0;
        mDelegate.removeListener(this);
    }

    public static void enableTesting() {
        Uris.sProvider = UtilNativeDelegatesProvider.STUB;
    }

    public static DeviceIdProviderBridge create(long nativeDeviceIdProviderBridge) {
        return new DeviceIdProviderBridge(nativeDeviceIdProviderBridge);
    }

    public final String getDeviceId() {
        String deviceId = mDelegate.getDeviceId();
        // A missing id reaches the caller as an empty string, never as null.
        return deviceId == null ? "" : deviceId;
    }
}
