/*
 * Sends both the browser-ready callback and a plain Runnable run to
 * MapiClientImpl.isReadyToProvide. The same check therefore runs whether this is registered as a
 * BrowserReadyListener or posted as a task, and the result is discarded.
 */
package com.yandex.browser.offline;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.tabs.BrowserReadyListener;

public final class TabWithOfflinePageProvider$ReadyListener implements BrowserReadyListener, Runnable {

    public final MapiClientImpl this$0;

    public TabWithOfflinePageProvider$ReadyListener(MapiClientImpl client) {
        this.this$0 = client;
    }

    @Override
    public void onBrowserReady() {
        this.this$0.isReadyToProvide();
    }

    @Override
    public void run() {
        this.this$0.isReadyToProvide();
    }
}
