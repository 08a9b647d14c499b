/*
 * Holds the browser launcher used for DivPro actions that need to open an external browser.
 */
package com.yandex.smartcam.screen.fullscreens;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class SmartCameraDivProActionHandler {
    public final SearchAppBrowserLauncher externalBrowserLauncher;

    public SmartCameraDivProActionHandler(SearchAppBrowserLauncher searchAppBrowserLauncher) {
        this.externalBrowserLauncher = searchAppBrowserLauncher;
    }
}
