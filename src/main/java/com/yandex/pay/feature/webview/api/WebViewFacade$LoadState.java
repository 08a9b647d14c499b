/*
 * Marker type shared by the Initial, Loading and Loaded singletons; it declares no members.
 */
package com.yandex.pay.feature.webview.api;

public interface WebViewFacade$LoadState {
}
