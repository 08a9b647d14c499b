package com.yandex.browser.utils;

/**
 * Hands the native utility bridges their Java delegates.
 */
public interface UtilNativeDelegatesProvider {
    /** The provider that tests install; its delegates do nothing. */
    UtilNativeDelegatesProvider STUB = new UtilNativeDelegatesProvider$Stub();

    DeviceIdProviderDelegate getDeviceIdProviderDelegate();

    /** CorporateSnackbarsFactoryBridge only asks for it; no caller reads a member of it. */
    Object getCorporateSnackbarsFactoryDelegate();
}
