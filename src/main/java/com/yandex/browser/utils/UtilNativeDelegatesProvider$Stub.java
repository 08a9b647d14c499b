package com.yandex.browser.utils;

import com.yandex.clid.ClidIntentReporter;

/**
 * The provider that tests install: its delegates do nothing (moved out of EmptyImageCache, bodies
 * unchanged).
 */
public final class UtilNativeDelegatesProvider$Stub implements UtilNativeDelegatesProvider {
    @Override
    public DeviceIdProviderDelegate getDeviceIdProviderDelegate() {
        return DeviceIdProviderDelegate.STUB;
    }

    @Override
    public ClidIntentReporter getCorporateSnackbarsFactoryDelegate() {
        return new ClidIntentReporter();
    }
}
