package com.yandex.browser.net;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;

import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /**
     * Hands a helper to the callback once the browser process has started: at once when it is
     * ready already, else when it starts. Nothing is handed if loading fails.
     */
    public final void createHelper(final Function1<CookieHelper, Unit> callback) {
        this.mBrowserLoadingController.addLoadingListener(new BrowserLoadingListener$Stub() {
            @Override
            public void onBrowserProcessStarted() {
                callback.invoke(makeCookieHelper());
            }
        });
    }
}
