/*
 * Holds an AfterNativeExecutor built from the given BrowserLoadingController.
 * UrlLoaderFetcherAdapter's start only null-checks an instance of it.
 */
package com.yandex.browser.net;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.sync.onboarding.AfterNativeExecutor;

public final class UrlLoaderFactoryImpl {
  public final AfterNativeExecutor mAfterNativeExecutor;

  public UrlLoaderFactoryImpl(BrowserLoadingController loadingController) {
    this.mAfterNativeExecutor = new AfterNativeExecutor(loadingController);
  }
}
