/*
 * Observer that bootstrap registers on the preloading dispatcher and that teardown removes again.
 */
package com.yandex.browser.bootstrap;

public final class BrowserBootstrapController$PreloadObserver {
    public final BrowserBootstrapController controller;

    public BrowserBootstrapController$PreloadObserver(BrowserBootstrapController controller) {
        this.controller = controller;
    }
}
