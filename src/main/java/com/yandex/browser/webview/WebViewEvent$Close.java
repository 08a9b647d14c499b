/*
 * Singleton value for a close event: equality is by type, so any instance equals INSTANCE, and the
 * hash code and the string "Close" are fixed.
 */
package com.yandex.browser.webview;

public final class WebViewEvent$Close {
    public static final WebViewEvent$Close INSTANCE = new WebViewEvent$Close();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WebViewEvent$Close;
    }

    @Override
    public final int hashCode() {
        return 1229083990;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
