/*
 * Builds the font-size preferences object for the last used regular profile on first request and
 * caches it. The constructor registers a loading listener with the browser loading controller.
 * getFontSizePrefs works only after the controller reports the browser process ready. Before that
 * it reports a message and returns null without caching anything, so a later call tries again.
 */
package com.yandex.browser.fontsize;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preconnect.PreconnectUrlsAccessor;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;

import yads.mx$$ExternalSyntheticLambda0;

public final class FontSizePrefsWrapper {
    public final BrowserLoadingController mBrowserLoadingController;
    public YandexFontSizePrefs mFontSizePrefs;

    public FontSizePrefsWrapper(BrowserLoadingController browserLoadingController) {
        FontSizePrefsWrapper$BrowserLoadingListener loadingListener = new FontSizePrefsWrapper$BrowserLoadingListener(this);
        this.mBrowserLoadingController = browserLoadingController;
        browserLoadingController.addLoadingListener(loadingListener);
    }

    public final YandexFontSizePrefs getFontSizePrefs() {
        if (this.mFontSizePrefs == null) {
            if (!this.mBrowserLoadingController.isBrowserProcessReady()) {
                mx$$ExternalSyntheticLambda0.m$2("Prefs should be accessed only after native is loaded");
                return null;
            }
            // The profile is read only on the first successful call, so the cached preferences
            // stay bound to that profile even if another profile becomes the last used one later.
            Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
            this.mFontSizePrefs = new YandexFontSizePrefs(lastUsedRegularProfile, new PreconnectUrlsAccessor(lastUsedRegularProfile));
        }
        return this.mFontSizePrefs;
    }
}
