/*
 * Maps a list position to the index of a tab.
 */
package com.yandex.browser.tablist.view.common;

public interface TabsGestureHandler$PositionTransformer {
    int convertPositionToTabIndex(int position);
}
