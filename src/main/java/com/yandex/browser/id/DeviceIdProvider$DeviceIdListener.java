/*
 * Callback that receives the device id string whenever DeviceIdProvider publishes it, including
 * right at registration if the id is already known.
 */
package com.yandex.browser.id;

public interface DeviceIdProvider$DeviceIdListener {
    void onDeviceIdChanged(String deviceId);
}
