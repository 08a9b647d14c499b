/*
 * A listener base with empty bodies for every callback except onBrowserProcessStarted, which
 * subclasses must supply.
 */
package com.yandex.browser.loader;

public abstract class BrowserLoadingListener$Stub implements BrowserLoadingListener {

    @Override
    public void onLoadingFailed(LoadException loadException) {
    }

    @Override
    public void onPreBrowserProcessStart() {
    }

    @Override
    public void onStartCalled() {
    }
}
