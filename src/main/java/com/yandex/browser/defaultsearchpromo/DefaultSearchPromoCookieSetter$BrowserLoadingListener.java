package com.yandex.browser.defaultsearchpromo;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * DefaultSearchPromoCookieSetter's loading listener, moved out of the shared LocationProvider$1 (its kind 13), body unchanged.
 */
public final class DefaultSearchPromoCookieSetter$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final DefaultSearchPromoCookieSetter mOwner;

    public DefaultSearchPromoCookieSetter$BrowserLoadingListener(DefaultSearchPromoCookieSetter owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        ((DefaultSearchPromoCookieSetter) mOwner).tryStoreDefaultSearchPromoCookieToIncognito();
        return;
    }
}
