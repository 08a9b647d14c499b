package com.yandex.browser.linklibrary;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import kotlin.jvm.functions.Function0;

/**
 * ModernLinkLibrary's loading listener that runs the pending library action, moved out of the shared LocationProvider$1 (its kind 24), body unchanged.
 */
public final class ModernLinkLibrary$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final Function0 mOwner;

    public ModernLinkLibrary$BrowserLoadingListener(Function0 owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        ((Function0) mOwner).invoke();
        return;
    }
}
