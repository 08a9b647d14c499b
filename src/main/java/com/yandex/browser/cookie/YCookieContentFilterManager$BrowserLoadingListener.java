package com.yandex.browser.cookie;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * YCookieContentFilterManager's loading listener, moved out of the shared LocationProvider$1 (its kind 6), body unchanged.
 */
public final class YCookieContentFilterManager$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final YCookieContentFilterManager mOwner;

    public YCookieContentFilterManager$BrowserLoadingListener(YCookieContentFilterManager owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        YCookieContentFilterManager contentFilterManager = (YCookieContentFilterManager) mOwner;
        contentFilterManager.mLoadingController.removeLoadingListener(this);
        // Applies the level stored while the browser was not ready, then forgets it so it
        // is not applied a second time.
        contentFilterManager.setContentFilterLevelInternal(contentFilterManager.mPendingContentFilterLevel);
        contentFilterManager.mPendingContentFilterLevel = null;
        return;
    }
}
