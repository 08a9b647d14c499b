package com.yandex.browser.omnibar.bars.tool;

/**
 * Holds the toolbar's orientation states: the current one gets the rotation callbacks, and on a
 * rotation it becomes the landscape or the portrait state; the layout updater applies the layout.
 */
public final class ToolbarOrientationController {
    public ToolbarOrientationState currentState;
    public ToolbarOrientationState landscapeState;
    public ToolbarOrientationState portraitState;
    public ToolbarLayoutUpdater layoutUpdater;
}
