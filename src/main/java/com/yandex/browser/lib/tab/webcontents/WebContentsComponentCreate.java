/*
 * Callback interface with one no-argument hook, onComponentCreate, for component-creation
 * notifications.
 */
package com.yandex.browser.lib.tab.webcontents;

public interface WebContentsComponentCreate {
    void onComponentCreate();
}
