/*
 * Two-valued visibility of a tab's screen: visible or invisible.
 */
package com.yandex.browser.lib.slidepanel.tab;

public enum TabScreenState {
    VISIBLE,
    INVISIBLE;
}
