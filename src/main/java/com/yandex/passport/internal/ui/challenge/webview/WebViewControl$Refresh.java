/*
 * Stateless refresh command: all instances compare equal, so hashCode returns one fixed constant
 * and toString a plain name; INSTANCE is the shared copy.
 */
package com.yandex.passport.internal.ui.challenge.webview;

public final class WebViewControl$Refresh {
    public static final WebViewControl$Refresh INSTANCE = new WebViewControl$Refresh();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WebViewControl$Refresh;
    }

    @Override
    public final int hashCode() {
        return -283585978;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }
}
