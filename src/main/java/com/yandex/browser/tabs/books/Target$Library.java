package com.yandex.browser.tabs.books;

import androidx.webkit.WebViewFeature;

/**
 * Stateless target, shared as a single instance.
 */
public final class Target$Library extends WebViewFeature {
    public static final Target$Library INSTANCE = new Target$Library();
}
