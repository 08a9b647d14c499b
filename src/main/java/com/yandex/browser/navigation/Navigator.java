/*
 * Abstraction over forward navigation and reloading.
 */
package com.yandex.browser.navigation;

public interface Navigator {
    boolean canGoForward();

    void goForward();

    void reload();
}
