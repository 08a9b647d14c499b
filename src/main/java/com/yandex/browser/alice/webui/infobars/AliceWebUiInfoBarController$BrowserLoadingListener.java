package com.yandex.browser.alice.webui.infobars;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * AliceWebUiInfoBarController's loading listener, moved out of the shared LocationProvider$1 (its kind 2), body unchanged.
 */
public final class AliceWebUiInfoBarController$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final AliceWebUiInfoBarController mOwner;

    public AliceWebUiInfoBarController$BrowserLoadingListener(AliceWebUiInfoBarController owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        AliceWebUiInfoBarController._access$initializeInfobars((AliceWebUiInfoBarController) mOwner);
        return;
    }
}
