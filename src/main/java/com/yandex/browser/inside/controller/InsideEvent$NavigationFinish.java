/*
 * Navigation event with no fields beyond the url and referrer it inherits.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$NavigationFinish extends InsideEvent$NavigationEvent {
    public InsideEvent$NavigationFinish(String url, String referrer) {
        super(url, referrer);
    }
}
