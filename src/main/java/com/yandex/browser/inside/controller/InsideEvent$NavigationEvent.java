/*
 * Abstract base for navigation events that holds the url and referrer given at construction,
 * unchecked and possibly null.
 */
package com.yandex.browser.inside.controller;

public abstract class InsideEvent$NavigationEvent implements InsideEvent {
    public final String url;
    public final String referrer;

    public InsideEvent$NavigationEvent(String url, String referrer) {
        this.url = url;
        this.referrer = referrer;
    }
}
