package com.yandex.passport.internal.ui.common.web;

/**
 * The URL checker as the web view screens take it; it keeps the checker it was built on.
 */
public final class WebUrlChecker {
    public final UrlChecker urlChecker;

    public WebUrlChecker(UrlChecker urlChecker) {
        this.urlChecker = urlChecker;
    }
}
