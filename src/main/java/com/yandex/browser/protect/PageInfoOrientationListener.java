/*
 * Routes both rotation callbacks to one controller call, so the balloon is repositioned and
 * resized whichever way the screen turns.
 */
package com.yandex.browser.protect;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

/**
 * Keeps the page info balloon placed and sized after either rotation.
 */
public final class PageInfoOrientationListener implements OrientationController$OrientationChangeListener {
    private final PageInfoController mController;

    public PageInfoOrientationListener(PageInfoController controller) {
        mController = controller;
    }

    @Override
    public void onRotateToLandscape() {
        // Both orientations share this call; whether anything moves is left to the controller.
        mController.moveAndResizeBalloonIfNeeded();
    }

    @Override
    public void onRotateToPortrait() {
        mController.moveAndResizeBalloonIfNeeded();
    }
}
