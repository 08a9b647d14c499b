/*
 * Attaches touch handling to tab items and switches gestures on or off.
 */
package com.yandex.browser.tablist.view;

public interface TabsItemTouchHelper {
    void attach();

    default void setOrientation(int orientation) {
    }

    void setGestureEnabled(boolean enable);
}
