/*
 * Contract for reading a device id and adding or removing bridge listeners, with a shared STUB
 * instance.
 */
package com.yandex.browser.utils;

public interface DeviceIdProviderDelegate {
    void addListener(DeviceIdProviderBridge deviceIdProviderBridge);

    String getDeviceId();

    void removeListener(DeviceIdProviderBridge deviceIdProviderBridge);

    DeviceIdProviderDelegate$Stub STUB = new DeviceIdProviderDelegate$Stub();
}
