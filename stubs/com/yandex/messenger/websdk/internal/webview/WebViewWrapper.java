// Stand-in for the maker's messenger web SDK: the chat web view as the SDK moves it between fragments (YaWebViewOwner implements it).
package com.yandex.messenger.websdk.internal.webview;

import android.view.View;

import com.yandex.messenger.websdk.internal.MainWebMessengerFragment;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface WebViewWrapper {
    void addToParent(MainWebMessengerFragment fragment);

    View asView();

    void clearHistory();

    void close();

    void ensureDetached(String reason, Function0 action);

    boolean hasAcitiveWebView();

    void hide();

    boolean loadUrl(String url, Map headers);

    boolean onBackPressed();

    void removeFromParent();

    void setBackgroundColor(int color);

    void show();
}
