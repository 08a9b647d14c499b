/*
 * Shared loading-state instance. It has no equals override, so comparison is by identity.
 */
package com.yandex.browser.alice.webui.webview;

public final class AliceWebViewState$Loading implements AliceWebViewState {
    public static final AliceWebViewState$Loading INSTANCE = new AliceWebViewState$Loading();
}
