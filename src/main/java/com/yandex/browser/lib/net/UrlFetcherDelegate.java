/*
 * Callback that receives the fetcher once its fetch is complete.
 */
package com.yandex.browser.lib.net;

public interface UrlFetcherDelegate {
    void onURLFetchComplete(UrlFetcher urlFetcher);
}
