package com.yandex.browser.utils;

/**
 * The delegate that tests install: it keeps no listeners and answers a zero device id (moved out
 * of SvgDecoder, bodies unchanged).
 */
public final class DeviceIdProviderDelegate$Stub implements DeviceIdProviderDelegate {
    @Override
    public void addListener(DeviceIdProviderBridge bridge) {}

    @Override
    public String getDeviceId() {
        return "00000000-0000-0000-0000-000000000000";
    }

    @Override
    public void removeListener(DeviceIdProviderBridge bridge) {}
}
