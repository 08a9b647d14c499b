/*
 * Creates smart-camera web views. Each provideWebView call asks the factory for a
 * BroWebViewPageApi for the stored activity and wraps it in a new content view that shares this
 * provider's activity and link opener. Nothing is cached, so every call builds a new wrapper,
 * which registers its own listeners.
 */
package ru.yandex.searchplugin.smartcamera;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.webview.BroWebViewPageApi;

import yads.AliceMenuActionsHandler;

public final class BroWebViewProvider {

    public final AppCompatActivity activity;

    public final SearchAppLinkOpener linkOpener;

    public final AliceMenuActionsHandler webViewFactory;

    public BroWebViewProvider(AppCompatActivity activity, AliceMenuActionsHandler webViewFactory, SearchAppLinkOpener linkOpener) {
        this.activity = activity;
        this.webViewFactory = webViewFactory;
        this.linkOpener = linkOpener;
    }

    public final BroWebViewProvider$BroWebViewWebContentView provideWebView() {
        BroWebViewPageApi webViewImpl = webViewFactory.createWebViewApi$1(this.activity);
        return new BroWebViewProvider$BroWebViewWebContentView(webViewImpl, activity, linkOpener);
    }
}
