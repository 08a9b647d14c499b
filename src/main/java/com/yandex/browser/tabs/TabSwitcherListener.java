/*
 * Callbacks for the tab switcher becoming active and becoming inactive.
 */
package com.yandex.browser.tabs;

public interface TabSwitcherListener {
    void onTabSwitcherActivate();

    void onTabSwitcherDeactivate();
}
