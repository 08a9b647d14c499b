/*
 * Single-method listener for tab changes; the callback receives no details, so implementers must
 * read the tab state themselves.
 */
package com.yandex.browser.tabs;

public interface ITabManagerListener {
    void onTabsChanged();
}
