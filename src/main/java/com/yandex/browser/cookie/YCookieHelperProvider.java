/*
 * Creates one cookie helper lazily and caches it, but only once the loading controller reports the
 * browser process ready. Before that, every call returns null.
 */
package com.yandex.browser.cookie;

import com.yandex.browser.loader.BrowserLoadingController;

import org.chromium.chrome.browser.yandex.cookie_helper.YCookieHelper;

public final class YCookieHelperProvider {
    public final BrowserLoadingController mBrowserLoadingController;
    public YCookieHelper mYCookieHelper;

    public YCookieHelperProvider(BrowserLoadingController browserLoadingController) {
        this.mBrowserLoadingController = browserLoadingController;
    }

    public final YCookieHelper getYCookieHelper() {
        // Readiness is checked again on each call until creation succeeds; after that the cached
        // helper is returned without a check.
        if (this.mYCookieHelper == null && this.mBrowserLoadingController.isBrowserProcessReady()) {
            this.mYCookieHelper = new YCookieHelper();
        }
        return this.mYCookieHelper;
    }
}
