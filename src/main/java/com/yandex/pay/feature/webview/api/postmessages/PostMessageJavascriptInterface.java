/*
 * Base bridge for page scripts. The @JavascriptInterface annotation makes receiveMessage callable
 * from JavaScript in an Android WebView, and the method forwards the string payload to the
 * subclass's messageReceived. getInterfaceName returns one fixed name.
 */
package com.yandex.pay.feature.webview.api.postmessages;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public abstract class PostMessageJavascriptInterface implements PayJavascriptInterface {
    @Override
    @NotNull
    public String getInterfaceName() {
        return "YandexPayAndroid";
    }

    public abstract void messageReceived(@NotNull String str);

    @JavascriptInterface
    public final void receiveMessage(@NotNull String payload) {
        messageReceived(payload);
    }
}
