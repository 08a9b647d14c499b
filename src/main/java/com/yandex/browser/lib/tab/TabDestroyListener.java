/*
 * Callback invoked once a tab is destroyed.
 */
package com.yandex.browser.lib.tab;

public interface TabDestroyListener {
    void onTabDestroy();
}
