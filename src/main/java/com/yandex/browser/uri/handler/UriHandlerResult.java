/*
 * Outcome of handling a URI; flagToResult only ever yields HANDLED or NOT_HANDLED, never the more
 * specific values.
 */
package com.yandex.browser.uri.handler;

public enum UriHandlerResult {
    NOT_HANDLED,
    HANDLED,
    HANDLED_IN_BROWSER,
    HANDLED_IN_MAIN_ACTIVITY,
    HANDLED_IN_FOREIGN_ACTIVITY;

    public static UriHandlerResult flagToResult(boolean handled) {
        return handled ? HANDLED : NOT_HANDLED;
    }
}
