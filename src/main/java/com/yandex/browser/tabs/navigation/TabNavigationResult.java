/*
 * Lists the outcomes a tab navigation can produce, from no change to finishing the browser.
 */
package com.yandex.browser.tabs.navigation;

public enum TabNavigationResult {
    NO_CHANGE,
    TAB_CONTENT_CHANGE,
    LAST_TAB_CLOSE,
    INDEPENDENT_TAB_CLOSE,
    TAB_CLOSE,
    BROWSER_FINISH,
    BROWSER_HIDE,
}
