/*
 * Source of the device id; bridges register and unregister themselves as listeners around reading
 * it.
 */
package com.yandex.browser.utils;

import com.yandex.div.svg.SvgDecoder;

public interface DeviceIdProviderDelegate {
    void addListener(DeviceIdProviderBridge deviceIdProviderBridge);

    String getDeviceId();

    void removeListener(DeviceIdProviderBridge deviceIdProviderBridge);

    SvgDecoder STUB = new SvgDecoder();
}
