/*
 * Contract for supplying the views shown while a web view loads or fails.
 */
package com.yandex.browser.webview.states;

import android.view.View;

public interface WebViewStateViewsProvider {
    View getWebViewErrorView();
    View getWebViewLoadingView();
}
