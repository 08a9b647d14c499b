/*
 * Singleton Loading value of the web view load state. It has no fields, so equality depends only
 * on the class, hashCode is a fixed constant consistent with that, and toString returns Loading.
 */
package com.yandex.pay.feature.webview.api;

public final class WebViewFacade$LoadState$Loading implements WebViewFacade$LoadState {
    public static final WebViewFacade$LoadState$Loading INSTANCE = new WebViewFacade$LoadState$Loading();
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewFacade$LoadState$Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1750076583;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
