package com.yandex.browser.notifications.search;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import org.chromium.chrome.browser.yandex.UserCountryService;

/**
 * SearchNotificationLauncher's loading listener, moved out of the shared LocationProvider$1 (its default kind, built as 29), body unchanged.
 */
public final class SearchNotificationLauncher$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final SearchNotificationLauncher mOwner;

    public SearchNotificationLauncher$BrowserLoadingListener(SearchNotificationLauncher owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        UserCountryService.addObserver(((SearchNotificationLauncher) mOwner).mUserCountryObserver);
        return;
    }
}
