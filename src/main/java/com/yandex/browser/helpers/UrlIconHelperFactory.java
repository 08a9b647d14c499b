/*
 * Wraps the browser loading controller in an AfterNativeExecutor and exposes it as
 * afterNativeExecutor. The class holds nothing else.
 */
package com.yandex.browser.helpers;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.sync.onboarding.AfterNativeExecutor;

public final class UrlIconHelperFactory {
    public final AfterNativeExecutor afterNativeExecutor;

    public UrlIconHelperFactory(BrowserLoadingController browserLoadingController) {
        this.afterNativeExecutor = new AfterNativeExecutor(browserLoadingController);
    }
}
