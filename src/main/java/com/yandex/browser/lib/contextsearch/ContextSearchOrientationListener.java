/*
 * Adapts the orientation controller's rotation callbacks to the context-search bottom sheet,
 * turning each callback into the integer orientation that applyOrientation takes.
 */
package com.yandex.browser.lib.contextsearch;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

/** Hands each rotation to the context-search sheet as a Configuration orientation. */
public final class ContextSearchOrientationListener implements OrientationController$OrientationChangeListener {
    /**
     * The listener keeps no state of its own, so every rotation is forwarded as it arrives and
     * nothing is filtered.
     */
    public final ContextSearchBottomSheetController controller;

    public ContextSearchOrientationListener(ContextSearchBottomSheetController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRotateToLandscape() {
        // Configuration.ORIENTATION_LANDSCAPE
        this.controller.applyOrientation(2);
    }

    @Override
    public final void onRotateToPortrait() {
        // Configuration.ORIENTATION_PORTRAIT
        this.controller.applyOrientation(1);
    }
}
