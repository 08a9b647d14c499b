// Stand-in for the maker's messenger web SDK: a delayed reload of the chat web view; the stand-in loads no page, so running it reloads nothing.
package com.yandex.messenger.websdk.internal.webview;

public final class WebViewsReloadHelper$$ExternalSyntheticLambda0 implements Runnable {
    public final WebViewsReloadHelper helper;
    public final int kind;

    public WebViewsReloadHelper$$ExternalSyntheticLambda0(WebViewsReloadHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
