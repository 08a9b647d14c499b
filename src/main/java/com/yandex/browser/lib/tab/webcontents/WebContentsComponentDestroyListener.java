/*
 * Callback interface with one no-argument hook, onComponentDestroy, for component-teardown
 * notifications.
 */
package com.yandex.browser.lib.tab.webcontents;

public interface WebContentsComponentDestroyListener {
    void onComponentDestroy();
}
