package com.yandex.browser.alice.webui.webview;

/**
 * Added to the top offset controller's observer list. Holds the stubs controller.
 */
public final class AliceWebViewStubsTopOffsetObserver {
    public final AliceWebViewStubsController controller;

    public AliceWebViewStubsTopOffsetObserver(AliceWebViewStubsController controller) {
        super();
        this.controller = controller;
    }
}
