package com.yandex.browser.net;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * AppIdentityCookiesChangeDispatcher's loading listener, moved out of the shared LocationProvider$1 (its kind 28), body unchanged.
 */
public final class AppIdentityCookiesChangeDispatcher$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final AppIdentityCookiesChangeDispatcher mOwner;

    public AppIdentityCookiesChangeDispatcher$BrowserLoadingListener(AppIdentityCookiesChangeDispatcher owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        ((AppIdentityCookiesChangeDispatcher) mOwner).invalidateDispatching();
        return;
    }
}
