// Stand-in for the maker's messenger web SDK: the reload helpers' factory, handed on to the chat web view (the callers read no member).
package com.yandex.messenger.websdk.internal.webview;

public final class WebViewsReloadHelper$Factory {
}
