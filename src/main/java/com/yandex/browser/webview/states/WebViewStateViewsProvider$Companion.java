/*
 * Holds one shared EMPTY provider instance that supplies no state views.
 */
package com.yandex.browser.webview.states;

public final class WebViewStateViewsProvider$Companion {
    public static final WebViewStateViewsProvider$Companion$EMPTY$1 EMPTY = new WebViewStateViewsProvider$Companion$EMPTY$1();

}
