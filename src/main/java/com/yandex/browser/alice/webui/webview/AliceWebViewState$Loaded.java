/*
 * Shared loaded-state instance. It has no equals override, so comparison is by identity.
 */
package com.yandex.browser.alice.webui.webview;

public final class AliceWebViewState$Loaded implements AliceWebViewState {
    public static final AliceWebViewState$Loaded INSTANCE = new AliceWebViewState$Loaded();
}
