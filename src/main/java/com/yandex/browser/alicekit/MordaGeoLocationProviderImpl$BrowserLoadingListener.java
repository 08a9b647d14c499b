package com.yandex.browser.alicekit;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * MordaGeoLocationProviderImpl's loading listener, moved out of the shared LocationProvider$1 (its kind 3), body unchanged.
 */
public final class MordaGeoLocationProviderImpl$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final MordaGeoLocationProviderImpl mOwner;

    public MordaGeoLocationProviderImpl$BrowserLoadingListener(MordaGeoLocationProviderImpl owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        MordaGeoLocationProviderImpl geoLocationProvider = (MordaGeoLocationProviderImpl) mOwner;
        // The listener is detached and its field cleared before the forced update. After
        // that, the owner holds no pending listener.
        geoLocationProvider.mBrowserLoadingController.removeLoadingListener(this);
        geoLocationProvider.mLoadingListener = null;
        geoLocationProvider.forceUpdateLastKnowLocation();
        return;
    }
}
