package com.yandex.browser.net;

import com.yandex.browser.loader.BrowserLoadingController;

import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

public final class CookieHelperFactory {
    public final BrowserLoadingController mBrowserLoadingController;

    public CookieHelperFactory(BrowserLoadingController browserLoadingController) {
        this.mBrowserLoadingController = browserLoadingController;
    }

    /**
     * Unlike makeCookieHelperSafely, this makes no readiness check before using the profile.
     */
    public static CookieHelper makeCookieHelper() {
        return new CookieHelper(ProfileManager.getLastUsedRegularProfile());
    }

    /**
     * Returns null until the browser process is ready, so callers must handle null.
     */
    public final CookieHelper makeCookieHelperSafely() {
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            return new CookieHelper(ProfileManager.getLastUsedRegularProfile());
        }
        return null;
    }
}
