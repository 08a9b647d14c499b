/*
 * Handles WebView SSL errors by passing each one to a WebViewSslErrorHandlerImpl built once per
 * instance from the context, returning its answer unchanged.
 */
package com.yandex.passport.internal.ui.sloth;

import android.content.Context;
import android.net.http.SslError;

import androidx.appcompat.view.ActionBarPolicy;

import ru.talnetro.webview.WebViewSslErrorClock;

import ru.talnetro.webview.WebViewSslErrorHandler;
import ru.talnetro.webview.WebViewSslErrorHandlerImpl;

public final class SlothSslErrorHandler implements WebViewSslErrorHandler {
    public final WebViewSslErrorHandlerImpl delegate;

    public SlothSslErrorHandler(Context context) {
        // The delegate receives the context, the ActionBarPolicy looked up for it, and a new
        // WebViewSslErrorClock, so one clock lives as long as this handler.
        this.delegate = new WebViewSslErrorHandlerImpl(context, ActionBarPolicy.get(context), new WebViewSslErrorClock());
    }

    @Override // ru.talnetro.webview.WebViewSslErrorHandler
    public final boolean handleSslError(SslError sslError, WebViewSslErrorHandler.Callback callback) {
        return this.delegate.handleSslError(sslError, callback);
    }
}
