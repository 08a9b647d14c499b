/*
 * Callback receiving the previous and new web contents components when a tab's active web contents
 * changes.
 */
package com.yandex.browser.lib.tab;

import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;

public interface TabActiveWebContents$Observer {
    void onActiveWebContentsChanged(TabWebContentsComponent oldWebContentsComponent, TabWebContentsComponent newWebContentsComponent);
}
