/*
 * Callbacks telling the toolbar layout which orientation the screen switched to.
 */
package com.yandex.browser.omnibar.bars.tool;

public interface ToolbarLayoutUpdater {
    void onRotateToLandscape();

    void onRotateToPortrait();
}
