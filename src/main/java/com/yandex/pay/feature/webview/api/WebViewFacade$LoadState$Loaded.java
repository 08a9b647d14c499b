/*
 * Singleton Loaded value of the web view load state. Any instance of this class equals any other,
 * and all share one constant hash code. toString gives Loaded, so the value compares and prints
 * like an enum constant.
 */
package com.yandex.pay.feature.webview.api;

public final class WebViewFacade$LoadState$Loaded implements WebViewFacade$LoadState {
    public static final WebViewFacade$LoadState$Loaded INSTANCE = new WebViewFacade$LoadState$Loaded();
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewFacade$LoadState$Loaded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 56453946;
    }

    @Override
    public final String toString() {
        return "Loaded";
    }
}
