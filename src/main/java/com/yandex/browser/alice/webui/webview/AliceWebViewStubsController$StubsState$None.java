/*
 * No-stub state held in one shared INSTANCE; the controller starts here and only clears content in
 * it.
 */
package com.yandex.browser.alice.webui.webview;

public final class AliceWebViewStubsController$StubsState$None implements AliceWebViewStubsController$StubsState {
    public static final AliceWebViewStubsController$StubsState$None INSTANCE = new AliceWebViewStubsController$StubsState$None();
}
