/*
 * Cookie listener: subclasses must handle changes; removals are ignored unless overridden.
 */
package com.yandex.browser.net;

public abstract class CookieChangeDispatcher$Observer {
    public abstract void onCookieChanged(String domain, String cookie, String cookieValue);

    public void onCookieRemoved(final String domain, final String cookie) {
    }
}
