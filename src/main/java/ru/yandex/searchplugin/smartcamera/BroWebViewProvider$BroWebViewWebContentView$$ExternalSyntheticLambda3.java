/*
 * Adapts a Kotlin Function1 to the WebView ValueCallback interface. Each received value is cast to
 * String and passed to the function, and a null function turns every callback into a no-op.
 */
package ru.yandex.searchplugin.smartcamera;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda3 implements ValueCallback {
    public final Function1 f$0;

    public BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda3(Function1 function1) {
        this.f$0 = function1;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Function1 function1 = this.f$0;
        String str = (String) obj;
        if (function1 != null) {
            function1.invoke(str);
        }
    }
}
