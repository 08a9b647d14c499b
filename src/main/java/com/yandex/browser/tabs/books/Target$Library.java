package com.yandex.browser.tabs.books;

import androidx.webkit.WebViewFeatureApp;

/**
 * Stateless target, shared as a single instance.
 */
public final class Target$Library extends WebViewFeatureApp {
    public static final Target$Library INSTANCE = new Target$Library();
}
