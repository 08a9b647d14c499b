/*
 * Marker type implemented by the Idle, Loading, Loaded and Failed web view states.
 */
package com.yandex.browser.alice.webui.webview;

public interface AliceWebViewState {}
