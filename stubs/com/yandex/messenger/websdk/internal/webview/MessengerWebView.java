// Stand-in for the maker's messenger web SDK: the chat's web view type (the callers use only WebView's own members).
package com.yandex.messenger.websdk.internal.webview;

import android.content.Context;
import android.webkit.WebView;

public class MessengerWebView extends WebView {
    public MessengerWebView(Context context) {
        super(context);
    }
}
