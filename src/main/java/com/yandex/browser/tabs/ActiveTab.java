package com.yandex.browser.tabs;

/**
 * Gives the tab that is active now, or null when there is none.
 */
public interface ActiveTab {
    BaseTabController getCurrentTab();
}
