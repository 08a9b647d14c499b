package com.yandex.browser.omnibar.bars.tool;

import com.galraro.slab.SlabHooks;

/**
 * Holds the toolbar's orientation states: the current one gets the rotation callbacks, and on a
 * rotation it becomes the landscape or the portrait state; the layout updater applies the layout.
 */
public final class ToolbarOrientationController {
    public SlabHooks currentState;
    public SlabHooks landscapeState;
    public SlabHooks portraitState;
    public ToolbarLayoutUpdater layoutUpdater;
}
