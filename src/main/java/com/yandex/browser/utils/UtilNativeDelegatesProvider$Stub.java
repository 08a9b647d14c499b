package com.yandex.browser.utils;

/**
 * The provider that tests install: its delegates do nothing (moved out of EmptyImageCache; the
 * snackbars delegate is a plain object, as no caller reads a member of it).
 */
public final class UtilNativeDelegatesProvider$Stub implements UtilNativeDelegatesProvider {
    @Override
    public DeviceIdProviderDelegate getDeviceIdProviderDelegate() {
        return DeviceIdProviderDelegate.STUB;
    }

    @Override
    public Object getCorporateSnackbarsFactoryDelegate() {
        return new Object();
    }
}
