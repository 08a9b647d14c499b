package com.yandex.browser.net;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.loader.BrowserLoadingController;

/**
 * UrlLoaderFetcherAdapter.start only calls getClass on this, which throws if the factory is null.
 */
public final class UrlLoaderFactoryImpl {
  public final IOSdkClientConnection mAfterNativeExecutor;

  public UrlLoaderFactoryImpl(BrowserLoadingController loadingController) {
    this.mAfterNativeExecutor = new IOSdkClientConnection(loadingController);
  }
}
