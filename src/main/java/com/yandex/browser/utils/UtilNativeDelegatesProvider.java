package com.yandex.browser.utils;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.images.EmptyImageCache;

/**
 * Hands the native utility bridges their Java delegates.
 */
public interface UtilNativeDelegatesProvider {
    /** The provider that tests install; its delegates do nothing. */
    UtilNativeDelegatesProvider STUB = new EmptyImageCache(0);

    DeviceIdProviderDelegate getDeviceIdProviderDelegate();

    ClidIntentReporter getCorporateSnackbarsFactoryDelegate();
}
