/*
 * Receives the result of a script evaluation and discards it. The cast on receipt throws
 * ClassCastException if the value is not a String.
 */
package com.yandex.messenger.websdk.internal.web;

import android.webkit.ValueCallback;

public final /* synthetic */ class YaWebViewJsExecutor$$ExternalSyntheticLambda1 implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String result = (String) obj;
    }
}
