/*
 * Callback interface with a single method, for code that waits for the browser to be ready.
 */
package com.yandex.browser.tabs;

public interface BrowserReadyListener {
    void onBrowserReady();
}
