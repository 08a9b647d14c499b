/*
 * Stage callbacks the loading controller sends to observers, ending with either process start or
 * failure.
 */
package com.yandex.browser.loader;

public interface BrowserLoadingListener {
    void onStartCalled();

    void onPreBrowserProcessStart();

    void onBrowserProcessStarted();

    void onLoadingFailed(LoadException loadException);
}
