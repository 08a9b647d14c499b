/*
 * Wraps the browser loading controller in an IOSdkClientConnection and exposes it as
 * afterNativeExecutor. The class holds nothing else.
 */
package com.yandex.browser.helpers;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.loader.BrowserLoadingController;

public final class UrlIconHelperFactory {
    public final IOSdkClientConnection afterNativeExecutor;

    public UrlIconHelperFactory(BrowserLoadingController browserLoadingController) {
        this.afterNativeExecutor = new IOSdkClientConnection(browserLoadingController);
    }
}
