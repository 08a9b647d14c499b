/*
 * Singleton callback that casts its argument to String and returns null. A non-String argument
 * throws ClassCastException.
 */
package com.yandex.pay.feature.webview.api;

import kotlin.jvm.functions.Function1;

public final class WebViewFacade$init$1 implements Function1 {
    public static final WebViewFacade$init$1 INSTANCE = new WebViewFacade$init$1();
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return null;
    }
}
