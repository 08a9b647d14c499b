/*
 * Passes string messages from WebView JavaScript to a Kotlin callback.
 */
package com.yandex.passport.sloth.ui;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class SlothAmJsInterface {
    public final Function1 processRequest;

    public SlothAmJsInterface(Function1 processRequest) {
        this.processRequest = processRequest;
    }

    /**
     * The annotation exposes this method to page JavaScript. A null message is dropped, any other
     * string is passed on unchanged, and the callback's result is discarded.
     */
    @JavascriptInterface
    public final void send(@Nullable String str) {
        if (str == null) {
            return;
        }
        this.processRequest.invoke(str);
    }
}
