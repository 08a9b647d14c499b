/*
 * Loading stub state; one shared INSTANCE, so it can be checked by identity or instanceof.
 */
package com.yandex.browser.alice.webui.webview;

public final class AliceWebViewStubsController$StubsState$Loading implements AliceWebViewStubsController$StubsState {
    public static final AliceWebViewStubsController$StubsState$Loading INSTANCE = new AliceWebViewStubsController$StubsState$Loading();
}
