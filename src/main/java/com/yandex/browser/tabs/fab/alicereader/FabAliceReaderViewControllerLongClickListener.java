/*
 * Handles long presses on the reader button, and both ids behave the same. If a view delegate is
 * set, it collapses the extended button and passes action 1, which opens the reader settings.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.view.View;

public final class FabAliceReaderViewControllerLongClickListener implements View.OnLongClickListener {
    public final int mListenerId;
    public final FabAliceReaderViewController mController;

    public FabAliceReaderViewControllerLongClickListener(FabAliceReaderViewController controller, int listenerId) {
        mListenerId = listenerId;
        mController = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mListenerId) {
            case 0: {
                FabAliceReaderViewController controller = mController;
                if (controller.mViewDelegate != null) {
                    controller.mEducationModeController.collapseFab(
                            new FabAliceReaderViewControllerActionRunnable(controller, 1));
                }
                // Returns true even when the delegate is null, so the long press is always
                // consumed and no ordinary click follows.
                return true;
            }
            default: {
                FabAliceReaderViewController controller = mController;
                if (controller.mViewDelegate != null) {
                    controller.mEducationModeController.collapseFab(
                            new FabAliceReaderViewControllerActionRunnable(controller, 1));
                }
                return true;
            }
        }
    }
}
