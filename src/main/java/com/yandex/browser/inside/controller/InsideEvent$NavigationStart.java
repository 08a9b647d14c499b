/*
 * Navigation event that adds an isSameDocument flag to the url and referrer it inherits.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$NavigationStart extends InsideEvent$NavigationEvent {
    public final boolean isSameDocument;

    public InsideEvent$NavigationStart(String url, String referrer, boolean isSameDocument) {
        super(url, referrer);
        this.isSameDocument = isSameDocument;
    }
}
