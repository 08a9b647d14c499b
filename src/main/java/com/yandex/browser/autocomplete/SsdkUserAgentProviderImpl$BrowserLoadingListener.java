package com.yandex.browser.autocomplete;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * SsdkUserAgentProviderImpl's loading listener, moved out of the shared LocationProvider$1 (its kind 4), body unchanged.
 */
public final class SsdkUserAgentProviderImpl$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final SsdkUserAgentProviderImpl mOwner;

    public SsdkUserAgentProviderImpl$BrowserLoadingListener(SsdkUserAgentProviderImpl owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        SsdkUserAgentProviderImpl userAgentProvider = (SsdkUserAgentProviderImpl) mOwner;
        // The user agent is cached once the process is up. The listener is then removed,
        // so obtainUserAgent is not called again from here.
        userAgentProvider.cachedValue = userAgentProvider.obtainUserAgent();
        userAgentProvider.browserLoadingController.removeLoadingListener(this);
        return;
    }
}
