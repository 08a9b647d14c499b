/*
 * Supplies the active tab wrapper, and the one the menu may use.
 */
package com.yandex.browser.menu;

public interface MenuTabProvider {

    BrowserMenuTabController getActiveTab();

    BrowserMenuTabController getActiveTabForMenu();
}
