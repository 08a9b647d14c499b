package com.yandex.browser.alice.webui.webview;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

/**
 * Resizes the stubs container on every rotation: its width and top offset depend on the
 * orientation.
 */
public final class AliceWebViewStubsOrientationListener implements OrientationController$OrientationChangeListener {
    public final AliceWebViewStubsController controller;

    public AliceWebViewStubsOrientationListener(AliceWebViewStubsController controller) {
        this.controller = controller;
    }

    @Override
    public void onRotateToLandscape() {
        controller.updateWidth();
        controller.updateTopOffset();
    }

    @Override
    public void onRotateToPortrait() {
        controller.updateWidth();
        controller.updateTopOffset();
    }
}
