/*
 * Creates URL fetchers: each makeFetcher call returns a new UrlLoaderFetcherAdapter wrapping the
 * same UrlLoaderFactoryImpl, and the constructor also keeps a BrowserLoadingController in a public
 * field.
 */
package com.yandex.browser.net;

import com.yandex.browser.loader.BrowserLoadingController;

public final class ChromiumUrlFetcherFactory {
  public final BrowserLoadingController mLoadingController;
  public final UrlLoaderFactoryImpl mLoaderFactory;

  public ChromiumUrlFetcherFactory(BrowserLoadingController loadingController, UrlLoaderFactoryImpl loaderFactory) {

    mLoadingController = loadingController;
    mLoaderFactory = loaderFactory;
  }

  public final UrlLoaderFetcherAdapter makeFetcher() {
    return new UrlLoaderFetcherAdapter(mLoaderFactory);
  }
}
