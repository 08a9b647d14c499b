/*
 * Null-object provider: both the loading-view and error-view getters return null, so callers get
 * no state views.
 */
package com.yandex.browser.webview.states;

import android.view.View;

public final class WebViewStateViewsProvider$Companion$EMPTY$1 implements WebViewStateViewsProvider {

    @Override
    public final View getWebViewLoadingView() {
        return null;
    }

    @Override
    public final View getWebViewErrorView() {
        return null;
    }
}
