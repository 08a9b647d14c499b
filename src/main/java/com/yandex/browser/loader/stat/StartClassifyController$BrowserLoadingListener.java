package com.yandex.browser.loader.stat;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * StartClassifyController's loading listener, moved out of the shared LocationProvider$1 (its kind 26), body unchanged.
 */
public final class StartClassifyController$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final StartClassifyController mOwner;

    public StartClassifyController$BrowserLoadingListener(StartClassifyController owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        mOwner.mIsBrowserReady = true;
    }
}
