/*
 * Contract for reading top and bottom browser-control sizes, offsets and shrinking impact,
 * tracking gesture state, and applying control sizes to a tab.
 */
package com.yandex.browser.lib.tab.webcontents;

import com.yandex.browser.tabs.controls.NoContentResizeWebContentsBrowserControlsManager;

public interface WebContentsBrowserControlsManager {
    int getBottomControlInvariantHeight();

    int getBottomControlsActualSize();

    int getShrinkingImpact();

    int getTopControlInvariantHeight();

    int getTopControlsActualSize();

    int getTopTouchOffset();

    void setGestureState(boolean inGesture);

    void applyControlsSizesToTab();

    /**
     * True for every implementation except NoContentResizeWebContentsBrowserControlsManager
     * instances, which opt out by type alone.
     */
    default boolean shouldResizeContentSize() {
        return !(this instanceof NoContentResizeWebContentsBrowserControlsManager);
    }
}
