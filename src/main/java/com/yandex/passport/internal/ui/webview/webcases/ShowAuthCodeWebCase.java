/*
 * Describes a web case that only shows a given page. The start URL is whatever was stored in the
 * public webUrl field. No URL loading is overridden, page starts are ignored, and asking for a
 * return URL always throws.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.net.Uri;

import com.yandex.passport.internal.ui.webview.WebViewActivity;

public final class ShowAuthCodeWebCase extends WebCase {

    /**
     * Url страницы, которую надо загрузить.
     */
    public String webUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebViewActivity webViewActivity, Uri uri) {
        return false;
    }

    @Override
    public void onPageStarted(WebViewActivity webViewActivity, Uri uri) {

    }

    @Override
    public Uri getReturnUrl() {
        throw new IllegalStateException("returnUrl is not applicable for ShowAuthCodeWebCase");
    }

    @Override
    public String getStartUrl() {
        return webUrl;
    }


}
