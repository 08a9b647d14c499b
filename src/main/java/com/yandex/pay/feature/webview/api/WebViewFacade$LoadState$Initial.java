/*
 * Singleton Initial value of the web view load state. The class has no fields, so equals treats
 * every instance of it as equal, hashCode returns one fixed constant to match, and toString
 * returns the name, so the value works as a plain tag.
 */
package com.yandex.pay.feature.webview.api;

public final class WebViewFacade$LoadState$Initial implements WebViewFacade$LoadState {
    public static final WebViewFacade$LoadState$Initial INSTANCE = new WebViewFacade$LoadState$Initial();
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewFacade$LoadState$Initial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -933199185;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
