/*
 * Notified with the previous and the new active tab; either may be null.
 */
package com.yandex.browser.singletab;

public interface SingleActiveTabController$Observer {
    void onActiveTabChanged(StandaloneTab standaloneTab, StandaloneTab standaloneTab2);
}
