package com.yandex.browser.webview;

/**
 * This interface is meant to define a condition when JS Bindings should be enabled in a WebView.
 */
public interface BroWebViewJsApiAccessibility
{
    /**
     * @return true if JS Bindings should be attached to a WebView.
     */
    boolean shouldAttachJsApi();
}
