package com.yandex.passport.internal.ui.webview.webcases;

import android.net.Uri;

import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * One kind of page that {@link WebViewActivity} shows: where it starts, where it returns, and how it
 * reacts to navigation.
 */
public abstract class WebCase {

    public abstract boolean shouldOverrideUrlLoading(WebViewActivity webViewActivity, Uri uri);

    public abstract void onPageStarted(WebViewActivity webViewActivity, Uri uri);

    public abstract Uri getReturnUrl();

    public abstract String getStartUrl();

    /** Body posted to the start URL by the cases that post; those override it. */
    public byte[] getPostBody() {
        throw new IllegalStateException("body in no file");
    }
}
