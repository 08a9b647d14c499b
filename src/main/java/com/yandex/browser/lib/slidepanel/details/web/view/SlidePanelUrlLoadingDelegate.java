/*
 * Decides where a URL opened in the panel's web view goes. Web links load in place. Anything else
 * becomes an Intent passed to the intent handler.
 */
package com.yandex.browser.lib.slidepanel.details.web.view;

import android.content.Intent;
import android.net.Uri;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.webview.wrapper.core.WebViewPageApi$UrlLoadingDelegate;
import com.yandex.yatagan.Lazy;

public final class SlidePanelUrlLoadingDelegate implements
        WebViewPageApi$UrlLoadingDelegate {

    public final Lazy intentHandler;

    public SlidePanelUrlLoadingDelegate(Lazy intentHandler) {
        this.intentHandler = intentHandler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        Uri uri = Uri.parse(url);
        // Returning false lets the web view load http and https URLs itself.
        if (UriUtils.isHttpOrHttps(uri)) {
            return false;
        }

        // For example, a "mailto:" URI is wrapped as intent data, and the handler is resolved only
        // at this point.
        Intent intent = new Intent();
        intent.setData(uri);
        ((IntentHandler) intentHandler.get()).onNewIntent(intent);

        return true;
    }
}
