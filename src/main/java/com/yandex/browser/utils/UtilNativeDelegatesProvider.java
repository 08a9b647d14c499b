package com.yandex.browser.utils;

import com.yandex.clid.ClidIntentReporter;

/**
 * Hands the native utility bridges their Java delegates.
 */
public interface UtilNativeDelegatesProvider {
    /** The provider that tests install; its delegates do nothing. */
    UtilNativeDelegatesProvider STUB = new UtilNativeDelegatesProvider$Stub();

    DeviceIdProviderDelegate getDeviceIdProviderDelegate();

    ClidIntentReporter getCorporateSnackbarsFactoryDelegate();
}
