/*
 * Supplies the size of the bottom browser controls in single-tab mode.
 */
package com.yandex.browser.singletab;

public interface SingleTabBrowserControlsSize {
    int getBottomControlsSize();
}
