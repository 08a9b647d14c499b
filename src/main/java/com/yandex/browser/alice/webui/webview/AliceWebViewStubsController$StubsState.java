/*
 * Common type for the None, Loading and Failed stub states held by the controller.
 */
package com.yandex.browser.alice.webui.webview;

public interface AliceWebViewStubsController$StubsState {
}
