/*
 * Shows a full-screen WebView. webCase is a public field that other code sets.
 */
package com.yandex.passport.internal.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.yandex.passport.internal.ui.webview.webcases.WebCase;

/** Activity that shows one {@link WebCase}'s pages in a WebView. */
public class WebViewActivity extends Activity {

    public WebView webView;

    public WebCase webCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webView stays null until onCreate runs.
        webView = new WebView(this);
        setContentView(webView);
    }
}
